/* Stand-in for vivo's union SDK real-name callback (served by no registry). */
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
