/* Stand-in for vivo's ad SDK init callback (served by no registry). */
package com.vivo.mobilead.manager;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface VInitCallback {
    void suceess();

    void failed(@NonNull VivoAdError error);
}
