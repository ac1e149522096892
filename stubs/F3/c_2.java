// Stand-in for a Play Core provider (R8-renamed F3.c_2): builds the AppUpdateManager (E3.e_2).
package F3;

import E3.e_2;
import E3.f_2;

public class c_2 {
    public final f_2 module;
    private e_2 manager;

    public c_2(f_2 module) {
        this.module = module;
    }

    public synchronized Object zza() {
        if (manager == null) {
            manager = new e_2(module.context);
        }
        return manager;
    }
}
