/* Stand-in for vivo's union SDK exit callback (served by no registry). */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
