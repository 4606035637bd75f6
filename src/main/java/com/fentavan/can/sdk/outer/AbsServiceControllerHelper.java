/*
 * Adds nothing to the utils helper of the same name: the constructor only forwards the Context,
 * and all behaviour is inherited.
 */
package com.fentavan.can.sdk.outer;

import android.content.Context;
import android.os.IInterface;

/**
 * SDK的服务绑定辅助类, 绑定逻辑见 com.android.utils.utils.AbsServiceControllerHelper
 */
public abstract class AbsServiceControllerHelper<T extends IInterface> extends com.android.utils.utils.AbsServiceControllerHelper<T> {

    public AbsServiceControllerHelper(Context context) {
        super(context);
    }
}
