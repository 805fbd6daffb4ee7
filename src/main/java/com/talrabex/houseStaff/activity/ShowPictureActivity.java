/*
 * Full-screen photo viewer. The launching intent supplies a list of photo strings under "photos"
 * and a zero-based start index as a string under "position". initData builds image views for a
 * cycling pager fragment from the layout and shows a "current/total" counter. The pager listener
 * updates that counter on each page change. Tapping the background or any image closes the
 * activity.
 */
package com.talrabex.houseStaff.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.widget.CycleViewPager;
import com.talrabex.houseStaff.widget.ViewFactory;

import java.util.ArrayList;
import java.util.List;

public class ShowPictureActivity extends Activity {
    private CycleViewPager cycleViewPager;
    List<String> bannerImages = new ArrayList<>();

    TextView showPosition;
    TextView showTotal;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture);
        initView();
        initData();
    }

    protected void initView() {

    }

    boolean isRun;
    String position;
    ArrayList<String> photoList = new ArrayList<String>();

    public void initData() {
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showPosition = (TextView) findViewById(R.id.show_position);
        showTotal = (TextView) findViewById(R.id.show_total);
        // The pager is a fragment declared in the layout, so it can be found once setContentView
        // has run in onCreate.
        cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.home_fragment_cycle_viewpager);
        position = getIntent().getStringExtra("position");
        photoList = getIntent().getStringArrayListExtra("photos");
        Log.e("CycleViewPager", photoList.size()+"");
        // The extra is zero-based and the counter one-based: position "0" with three photos reads
        // 1/3.
        int pos = Integer.parseInt(position)+1;
        Log.e("CycleViewPager", "pos=="+pos);
        showPosition.setText(pos+"");
        showTotal.setText("/"+photoList.size());
        // With an empty list no views are built and the pager gets no data.
        if (photoList.size() > 0) {
            // Copy of the intent list, handed to the pager along with the views.
            ArrayList<String> photo = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                photo.add(photoList.get(i));
            }
            List<ImageView> views = new ArrayList<>();
            // The view list holds size + 2 items: the last photo, then every photo in order, then
            // the first photo. For example, photos a, b, c give c, a, b, c, a.
            views.add(ViewFactory.getImageView(this, photo.get(photo.size() - 1)));
            for (int i = 0; i < photo.size(); i++) {
                views.add(ViewFactory.getImageView(this, photo.get(i)));
            }
            views.add(ViewFactory.getImageView(this, photo.get(0)));
            cycleViewPager.setCycle(true);
            // The pager reports page changes and image clicks to this listener.
            cycleViewPager.setData(views, photo, mAdCycleViewListener);
            cycleViewPager.setWheel(false);
        }
    }

    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(String info, int position, View imageView) {
            finish();
        }

        @Override
        public void onPageChange(int pos) {
            Log.e("CycleViewPager", pos + 1 + "");
            showPosition.setText((pos+1) + "");
        }

    };
}
