/*
 * Lists news items, each row showing a formatted creation date and time, a title, a description
 * and optional extra info. Views are looked up once per new row and reached again through a
 * NewsViewHolder kept in the view's tag.
 */
package com.symelio.tcell.module.settings.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelio.tcell.R;
import com.symelio.tcell.model.common.News;
import com.symelio.tcell.utils.AppHelper;

import java.util.ArrayList;

@SuppressWarnings ("rawtypes")
public class NewsAdapter extends ArrayAdapter {

    public ArrayList<News> newsList;

    public NewsAdapter(Context context, ArrayList<News> resource) {
        super(context, 0);
        newsList = resource;
    }

    public class NewsViewHolder {

        public TextView time;
        public TextView title;
        public TextView description;
        public TextView info;
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View view, @NonNull ViewGroup parent) {
        NewsViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_news_item, parent, false);
            viewHolder = new NewsViewHolder();
            viewHolder.time = view.findViewById(R.id.time);
            viewHolder.title = view.findViewById(R.id.title);
            viewHolder.description = view.findViewById(R.id.desc);
            viewHolder.info = view.findViewById(R.id.info);
            view.setTag(viewHolder);
        } else {
            viewHolder = (NewsViewHolder) view.getTag();
        }

        News item = newsList.get(position);

        // The created value is multiplied by 1000.0 before it reaches the formatters, so a value
        // of 2 becomes 2000.0.
        double time = item.getCreated() * 1000.0;

        // The dotted date and the time are built from the same value and joined by a comma and a
        // space.
        String mTime = AppHelper.getHelper().getFormattedDateWithDot(time) + ", " + AppHelper.getHelper().getFormattedTime(time);

        viewHolder.time.setText(mTime);
        viewHolder.title.setText(item.getTitle());
        viewHolder.description.setText(item.getDescription());
        // A missing info value is written as an empty string so a recycled row does not keep the
        // info text of the item it showed before.
        if (item.getInfo() != null) {
            viewHolder.info.setText(item.getInfo());
        } else {
            viewHolder.info.setText("");
        }

        return view;
    }

}
