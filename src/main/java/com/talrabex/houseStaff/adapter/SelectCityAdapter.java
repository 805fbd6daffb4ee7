package com.talrabex.houseStaff.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.model.City;
import com.talrabex.houseStaff.widget.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;

//选择城市用到的适配器
public class SelectCityAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * City rows grouped by py. The list must already be ordered by py, because a section starts
     * wherever the letter changes from the previous row.
     */
    private Context context;
    private ArrayList<City> mdataList = new ArrayList<>();

    public SelectCityAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference and redraws the list.
     */
    public void setData(ArrayList<City> dataList) {
        this.mdataList = dataList == null ? new ArrayList<City>() : dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mdataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mdataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_city_item, parent, false);
            holder = new ItemHolder();
            holder.mTvCityName = (TextView) convertView.findViewById(R.id.mTvCityName);
            holder.mImageFlag = (ImageView) convertView.findViewById(R.id.mImageFlag);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        holder.mTvCityName.setText(mdataList.get(position).getCity_name());
        // A recycled row may still carry the selected mark set by a tap, so it is reset each bind.
        holder.mImageFlag.setImageResource(R.mipmap.transparent);
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_select_city_header, parent, false);
            holder = new HeaderHolder();
            holder.mTvCityHeader = (TextView) convertView.findViewById(R.id.mTvCityHeader);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        holder.mTvCityHeader.setText(getPy(position));
        return convertView;
    }

    /**
     * The id is the letter's char code, so all cities under "H" share the id 'H' (72).
     */
    @Override
    public long getHeaderId(int position) {
        String py = getPy(position);
        return TextUtils.isEmpty(py) ? 0 : py.charAt(0);
    }

    private String getPy(int position) {
        String py = mdataList.get(position).getPy();
        return py == null ? "" : py;
    }

    static class ItemHolder {
        TextView mTvCityName;
        ImageView mImageFlag;
    }

    static class HeaderHolder {
        TextView mTvCityHeader;
    }
}
