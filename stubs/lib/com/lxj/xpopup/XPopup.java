/*
 * Stand-in for the XPopup library (com.lxj.xpopup), which no registry here serves: only the members the app
 * calls. A popup is a view shown in a plain Dialog (centred, or at the bottom for BottomPopupView).
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** The app's own popup, shown by its {@code show()}. */
        public BasePopupView asCustom(BasePopupView popupView) {
            return popupView;
        }

        /** A title, a message, and cancel/confirm buttons; confirm calls the listener, both close it. */
        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            return new ConfirmPopupView(context, title, content, confirmListener);
        }
    }
}
