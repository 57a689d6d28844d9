// Stand-in for uCrop (no registry serves it): a small working replacement with only the members the app calls.
package com.yalantis.ucrop;

import android.os.Bundle;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private UCrop() {}

    public static class Options {
        public static final String EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT = "com.yalantis.ucrop.AspectRatioSelectedByDefault";
        public static final String EXTRA_ASPECT_RATIO_OPTIONS = "com.yalantis.ucrop.AspectRatioOptions";

        private final Bundle mOptionBundle = new Bundle();

        public Options() {}

        public Bundle getOptionBundle() {
            return mOptionBundle;
        }
    }
}
