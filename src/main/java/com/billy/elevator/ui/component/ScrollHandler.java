/*
 * Drives a wheel scroll animation one frame per message. Each frame advances the wheel's scroller
 * and passes the change in Y to the wheel. It then reposts the same message code until the
 * scroller is done, and ends by justifying the wheel (code 0) or finishing scrolling.
 */
package com.billy.elevator.ui.component;

import android.os.Handler;
import android.os.Message;

/** 
 * Steps the wheel's scroller on each message and scrolls the wheel by the offset.
 */ 
final class ScrollHandler extends Handler {
          ScrollHandler(WheelView wheelView) {
                    super();
                    this.wheelView = wheelView;
          }

          final WheelView wheelView;

          public final void handleMessage(Message message) {
                    wheelView.scroller.computeScrollOffset();
                    int currY = wheelView.scroller.getCurrY();
                    // Delta is previous minus current Y, so a scroller moving toward larger Y
                    // scrolls the wheel by a negative amount.
                    int delta = wheelView.lastScrollY - currY;
                    wheelView.lastScrollY = currY;
                    if (delta != 0)
                              wheelView.doScroll(delta);
                    // Forces the scroller finished once it sits at its final Y, so no further
                    // frame is posted.
                    if (Math.abs(currY - wheelView.scroller.getFinalY()) <= 0) {
                              wheelView.scroller.forceFinished(true);
                    }
                    if (!wheelView.scroller.isFinished()) {
                              wheelView.animationHandler.sendEmptyMessage(message.what);
                    } else if (message.what == 0) {
                              wheelView.justify();
                    } else {
                              wheelView.finishScrolling();
                    }
          }
}
