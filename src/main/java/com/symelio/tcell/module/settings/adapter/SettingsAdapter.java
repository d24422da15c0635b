/*
 * Builds the settings menu: one row per SettingsTitle, followed by a single footer row with
 * licence text. Title rows are inflated from a layout and carry a SettingsViewHolder in their tag,
 * while the footer is a plain TextView with no tag. getView uses that difference to decide whether
 * a recycled view fits the position asked for. Title rows also show a badge whose count comes from
 * stored preferences.
 */
package com.symelio.tcell.module.settings.adapter;

import android.app.Activity;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.manager.PreferenceManager;
import com.symelio.tcell.model.settings.SettingsTitle;
import com.symelio.tcell.utils.AppVariable;

import java.util.ArrayList;

public class SettingsAdapter extends ArrayAdapter implements AppVariable {

    public ArrayList<SettingsTitle> titles;

    public SettingsAdapter(Activity activity, ArrayList<SettingsTitle> resource) {
        super(activity, 0);
        titles = resource;
    }

    @Override
    public int getCount() {
        // One row beyond the titles holds the footer, so with 5 titles positions 0 to 4 are titles
        // and position 5 is the footer.
        return titles.size() + 1;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        SettingsViewHolder viewHolder;

        if (titles.size() <= position) {
            // Footer row showing the licence text
            if ((view == null) || (view.getTag() != null)) {
                // A view carrying a tag is a title row, so a new TextView is built; a tagless view
                // is already the footer and is returned unchanged.
                view = new TextView(getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                ((TextView) view).setPadding(10, 10, 10, 10);
                ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getContext().getResources().getDimension(R.dimen.font_small_x));
                ((TextView) view).setText(R.string.licenced);
                // Centring is applied only on API levels above 16; on older levels the text keeps
                // its default gravity.
                if (Build.VERSION.SDK_INT > 16) {
                    ((TextView) view).setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }

        } else {
            // A recycled footer TextView has no holder in its tag, so it is replaced by a freshly
            // inflated title row.
            if ((view == null) || (view instanceof TextView)) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_item, parent, false);
                viewHolder = new SettingsViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (SettingsViewHolder) view.getTag();
            }

            SettingsTitle title = titles.get(position);

            int count = 0;

            // Only the news and special-offers rows get a count; every other row keeps 0, which
            // hides its badge.
            if (title.getTitleId() == R.string.ss_news) {
                count = PreferenceManager.getManager().getInt("newsBroadcastCount");
            } else if (title.getTitleId() == R.string.ss_special_offers) {
                count = PreferenceManager.getManager().getInt("offerBroadcastCount");
            }

            if (count > 0) {
                viewHolder.badge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.badge.setVisibility(View.GONE);
            }

            viewHolder.badge.setText(String.valueOf(count));

            // With a parameter, the title string resource is formatted with it as its argument;
            // without one, the resource text is shown as is.
            if (title.getParam() == null) {
                viewHolder.settingType.setText(title.getTitleId());
            } else {
                viewHolder.settingType.setText(getContext().getString(title.getTitleId(), title.getParam()));
            }
        }

        return view;
    }

    @SuppressWarnings ("unused")
    public class SettingsViewHolder {

        public TextView settingType;
        public TextView badge;

        public SettingsViewHolder(View view) {
            settingType = view.findViewById(R.id.settingtype);
            badge = view.findViewById(R.id.badge);
        }
    }

}
