// Stand-in for Play services AbstractSafeParcelable (renamed parcelbase.SafeParcel; the same class as parcelable.AbstractParcelable).
package parcelbase;

public abstract class SafeParcel extends parcelable.AbstractParcelable {
}
