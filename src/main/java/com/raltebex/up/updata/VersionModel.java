/*
 * Contract that takes a prepared request and a callback for its outcome.
 */
package com.raltebex.up.updata;

import com.raltebex.component.net.SzCallBack;
import com.raltebex.component.net.SzRequest;

public interface VersionModel {

    void checkVer(SzRequest request, SzCallBack callBack);
}
