/*
 * Starts a search when the keyboard's search action is pressed in the field this listener is set
 * on.
 */
package com.brabelor.sunstarcebu;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brabelor.data.Constant;

class AHome$9 implements TextView.OnEditorActionListener {
    final AHome home;

    AHome$9(AHome ahome) {
        this.home = ahome;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The header category is set to Search before getSearchResult runs. Returning true
            // consumes the action, while any other action returns false and gets default handling.
            Constant.SelectedCategoryName = "Search";
            this.home.getSearchResult();
            return true;
        }
        return false;
    }
}
