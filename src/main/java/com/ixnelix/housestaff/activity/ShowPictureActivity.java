/*
 * Shows a full-screen, swipeable view of the photo paths passed in the "photos" extra, starting
 * from the index given as text in "position". initData builds a looping list of image views for
 * CycleViewPager. The pager's page-change callback keeps a "current / total" counter in step with
 * the page shown. A tap on an image or on the root layout closes the screen.
 */
package com.ixnelix.housestaff.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.widget.CycleViewPager;
import com.ixnelix.housestaff.widget.ViewFactory;

import java.util.ArrayList;
import java.util.List;

public class ShowPictureActivity extends Activity {
    private CycleViewPager cycleViewPager;
    String position;
    TextView showPosition;
    TextView showTotal;
    List<String> bannerImages = new ArrayList<>();
    ArrayList<String> photoList = new ArrayList<>();

    /**
     * 轮播图片监听
     */
    private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {
        @Override
        public void onImageClick(String info, int position, View imageView) {
            finish();
        }

        @Override
        public void onPageChange(int postion) {
            Log.e("CycleViewPager", (postion + 1) + "");
            // Pages are numbered from zero, so the counter adds one: page 0 shows "1".
            showPosition.setText((postion + 1) + "");

        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_picture);
        initView();
        initData();
    }

    protected void initView() {

    }

    public void initData() {
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        showPosition = (TextView) findViewById(R.id.show_position);
        showTotal = (TextView) findViewById(R.id.show_total);
        cycleViewPager = (CycleViewPager) getFragmentManager().findFragmentById(R.id.home_fragment_cycle_viewpager);
        position = getIntent().getStringExtra("position");
        photoList = getIntent().getStringArrayListExtra("photos");
        Log.e("CycleViewPager", photoList.size() + "");
        // The extra is a zero-based index held as text, so "2" is shown as 3.
        int pos = Integer.parseInt(position) + 1;
        Log.e("CycleViewPager", "pos==" + pos);
        showPosition.setText(pos + "");
        showTotal.setText("/" + photoList.size());

        // With no photos the pager gets no data and the total reads "/0".
        if (photoList.size() > 0) {
            ArrayList<String> photo = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                photo.add(photoList.get(i));
            }
            List<ImageView> views = new ArrayList<>();
            // The last photo goes in first and the first photo goes in last, so [A, B, C] becomes
            // [C, A, B, C, A]. The view list is therefore two longer than the path list passed
            // with it, and cycling is switched on just below.
            views.add(ViewFactory.getImageView(this, photo.get(photo.size() - 1)));
            for (int i = 0; i < photo.size(); i++) {
                views.add(ViewFactory.getImageView(this, photo.get(i)));
            }
            views.add(ViewFactory.getImageView(this, photo.get(0)));
            cycleViewPager.setCycle(true);
            cycleViewPager.setData(views, photo, mAdCycleViewListener);
            cycleViewPager.setWheel(false);
        }

    }

    boolean isRun;

}
