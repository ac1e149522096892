/*
 * Supplies one object through four roles: it picks a module version, hands out single-thread
 * executors, resolves no strings, and builds a value chosen by the kind given at construction.
 * Each role is independent, and the only state is the immutable kind, so instances can be shared.
 * selectModule queries its VersionSource once or twice and records both the versions seen and a
 * signed choice in a new ModuleSelection.
 */
package measurement.config;

import modules.ModuleSelection;
import modules.VersionSelector;
import modules.VersionSource;

import support.StringResolver;
import support.ValueFactory;

import android.content.Context;

import com.google.android.gms.internal.measurement.zzng;
import com.google.android.gms.internal.measurement.zznm;
import com.google.android.gms.internal.measurement.zznr;
import com.google.android.gms.internal.measurement.zznx;
import com.google.android.gms.internal.measurement.zzod;
import com.google.android.gms.internal.measurement.zzoq;
import com.google.android.gms.internal.measurement.zzph;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.measurement.zzqa;

import executors.ExecutorWrapper;

import inject.InstanceProvider;

import java.util.concurrent.Executors;

public final class ConfigSupplier implements VersionSelector, InstanceProvider, StringResolver, ValueFactory {

    /**
     * Picks the createValue branch: 5 to 28 each map to one call, and any other value, 0 included,
     * takes the default branch.
     */
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    // Chooses the preferred version when present, otherwise falls back to the other one.
    @Override
    public final ModuleSelection selectModule(final Context context, final String s, final VersionSource versions) {
        final ModuleSelection selection = new ModuleSelection();
        // The third argument is always true here; the preferred version is stored even when it is
        // 0, so callers can see that it was tried.
        final int preferred = versions.getPreferredVersion(context, s, true);
        selection.preferredVersion = preferred;
        // A preferred version of 0 means none is available, and only then is the fallback queried.
        // For example, preferred 0 and fallback 3 give fallbackVersion 3 and choice -1.
        if (preferred != 0) {
            selection.choice = 1;
        }
        else {
            final int fallback = versions.getFallbackVersion(context, s);
            selection.fallbackVersion = fallback;
            // When both versions are 0, choice stays at whatever ModuleSelection starts with, and
            // fallbackVersion holds 0.
            if (fallback != 0) {
                selection.choice = -1;
            }
        }
        return selection;
    }

    @Override
    public final String resolveString(final String s, final String s2) {
        // Ignores both arguments and returns null for every input.
        return null;
    }

    @Override
    public final Object get() {
        // Each call creates a new single-thread executor, so callers that keep calling get receive
        // separate executors rather than one shared thread.
        return new ExecutorWrapper(Executors.newSingleThreadExecutor(), 2);
    }

    // Returns the value selected by kind.
    @Override
    public final Object createValue() {
        // Cases 26, 23, 21, 13 and 12 narrow their call's result to int before boxing, so those
        // kinds yield an Integer whatever the call's own numeric type.
        switch (this.kind) {
            default: {
                return zzqa.zza();
            }
            case 28: {
                return zzpn.zzc();
            }
            case 27: {
                return zzng.zzbe();
            }
            case 26: {
                return (int)zzng.zzp();
            }
            case 25: {
                return zzng.zzat();
            }
            case 24: {
                return zzng.zzay();
            }
            case 23: {
                return (int)zzng.zzi();
            }
            case 22: {
                return zzng.zzz();
            }
            case 21: {
                return (int)zzng.zzl();
            }
            case 20: {
                return zzph.zzb();
            }
            case 19: {
                return zzph.zzf();
            }
            case 18: {
                return zzng.zzg();
            }
            case 17: {
                return zznm.zzd();
            }
            case 16: {
                return zzng.zzx();
            }
            case 15: {
                return zzng.zzu();
            }
            case 14: {
                return zzng.zzaq();
            }
            case 13: {
                return (int)zzng.zzk();
            }
            case 12: {
                return (int)zzng.zzah();
            }
            case 11: {
                return zzoq.zza();
            }
            case 10: {
                return zznr.zzc();
            }
            case 9: {
                return zzod.zza();
            }
            case 8: {
                return zznx.zzc();
            }
            case 7: {
                return zznr.zzd();
            }
            case 6: {
                return zzpn.zzb();
            }
            case 5: {
                return zzpn.zzk();
            }
        }
    }
}
