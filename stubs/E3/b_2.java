// Stand-in for Play Core AppUpdateManagerFactory holder (R8-renamed E3.b_2): the shared update component.
package E3;

public class b_2 {
    public static Z4.c_2 a_2;
}
