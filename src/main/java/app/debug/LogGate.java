/*
 * Holds a static enabled flag that enable() switches on; this class never reads or clears it.
 */
package app.debug;

public final class LogGate {
    private static final String TAG = LogGate.class.getCanonicalName();
    public final static LogGate INSTANCE = new LogGate();
    private static boolean enabled;

    private LogGate(){

    }



    public static final void enable(){
        enabled = true;
    }
}
