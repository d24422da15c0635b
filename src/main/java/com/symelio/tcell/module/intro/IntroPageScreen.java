/*
 * Shows one introduction page whose icon, title and body text are chosen from the "position"
 * argument. The view is inflated and filled once and kept in contentView, so later calls return
 * that same view.
 */
package com.symelio.tcell.module.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.root.BaseFragment;

public class IntroPageScreen extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // contentView comes from BaseFragment; when it is already set, the stored view is returned
        // unchanged and the arguments are not read again.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_introduction, container, false);

            ImageView icon = contentView.findViewById(R.id.icon);
            TextView title = contentView.findViewById(R.id.title);
            TextView content = contentView.findViewById(R.id.content);

            // The fragment must be created with arguments. Bundle.getInt gives 0 when "position"
            // is absent, which selects the talk-more page.
            int page = getArguments().getInt("position");
            switch (page) {
                // easy topup
                case 1:
                    icon.setImageResource(R.drawable.page_icon_2);
                    title.setText(R.string.intro_easy_topup);
                    content.setText(R.string.intro_easy_topup_content);
                    break;

                // nearby
                case 2:
                    icon.setImageResource(R.drawable.page_icon_3);
                    title.setText(R.string.intro_nearby);
                    content.setText(R.string.intro_nearby_content);
                    break;

                // talk more
                case 0:
                // Position 0 and any value other than 1 or 2 land here, so for example 5 shows the
                // same talk-more page as 0.
                default:
                    icon.setImageResource(R.drawable.page_icon_1);
                    title.setText(R.string.intro_talk_more);
                    content.setText(R.string.intro_talk_more_content);
                    break;
            }
        }

        return contentView;
    }
}
