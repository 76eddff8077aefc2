/*
 * Stand-in for the tooltip library (not served here): shows the text in a popup below its anchor,
 * closed by a touch outside once the activate delay has passed, or by itself after the close
 * policy's time.
 */
package it.sephiroth.android.library.tooltip;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TooltipManager {

    public enum Gravity {
        BOTTOM
    }

    public enum ClosePolicy {
        TouchOutside
    }

    private final Activity activity;

    private TooltipManager(Activity activity) {
        this.activity = activity;
    }

    public static TooltipManager getInstance(Activity activity) {
        return new TooltipManager(activity);
    }

    /**
     * The id is ignored in this stub, while the library keeps each tooltip under its id.
     */
    public Builder create(int id) {
        return new Builder();
    }

    public class Builder {

        private View anchor;
        private ClosePolicy closePolicy;
        private long closeAfter;
        private long activateDelay;
        private String text;
        private int maxWidth;
        private int styleId;

        /**
         * The gravity is ignored in this stub: the popup always drops below the anchor, while the
         * library places the tooltip by the gravity it is given.
         */
        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long closeAfterMillis) {
            closePolicy = policy;
            closeAfter = closeAfterMillis;
            return this;
        }

        public Builder activateDelay(long delayMillis) {
            activateDelay = delayMillis;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public void show() {
            TextView view = new TextView(activity, null, 0, styleId);
            view.setText(text);
            view.setMaxWidth(maxWidth);
            final PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setBackgroundDrawable(new ColorDrawable(0));
            popup.showAsDropDown(anchor);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popup.setOutsideTouchable(closePolicy == ClosePolicy.TouchOutside);
                    popup.update();
                }
            }, activateDelay);
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popup.dismiss();
                }
            }, closeAfter);
        }
    }
}
