/*
 * Lists cities under collapsible letter headers and returns the city the user taps to the calling
 * screen. initView inflates and binds the layout, and initData then sets up the title bar, wires
 * the list, the header toggling and the letter index, and requests the cities. The server's reply
 * maps single letters to city lists. These lists are flattened in a fixed letter order into
 * mCityList, which backs the adapter, the index jump and the item-click result. A header click
 * expands or collapses its group through AnimationExecutor, which animates each view's height.
 */
package com.talrabex.houseStaff.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrabex.houseStaff.R;
import com.talrabex.houseStaff.adapter.SelectCityAdapter;
import com.talrabex.houseStaff.model.City;
import com.talrabex.houseStaff.model.Reponse_city;
import com.talrabex.houseStaff.utils.HttpUtils;
import com.talrabex.houseStaff.utils.OnRequestSuccessCallback;
import com.talrabex.houseStaff.utils.ToastUtil;
import com.talrabex.houseStaff.widget.IndexView;
import com.talrabex.houseStaff.widget.stickylistheaders.ExpandableStickyListHeadersListView;
import com.talrabex.houseStaff.widget.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

public class SelectCityActivity extends BaseActivity {
     @BindView(R.id.itemListView)
     ExpandableStickyListHeadersListView itemListView;
    @BindView(R.id.iv_words)
    IndexView ivWords;
    /**
     * Holds the height each view had when it was first animated. Keys are weak, so an entry goes
     * once the list drops its view. Expand and collapse animate to and from this value.
     */
    private WeakHashMap<View, Integer> mOriginalViewHeightPool = new WeakHashMap<>();
    @BindView(R.id.tv_word)
    TextView tvWord;
    private Handler handler = new Handler();
    private   SelectCityAdapter  cityAdapter;
    private ArrayList<City> mCityList = new ArrayList<>();
    /**
     * Sent with setResult along with the chosen city's id and name.
     */
    private  int resultCode = 1001;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Override
    protected void initData() {
        initActionBar();
        initItemListview();
        RequestCityData();
    }
    /**
     * Posts with no body. onBeforeAnimate opens the progress dialog, and onSuccess or
     * onErrorAnimate closes it.
     */
    private void RequestCityData() {
        HttpUtils.postUrl(this, "staff/house/data/city", null, new OnRequestSuccessCallback() {
            @Override
            public void onSuccess(String url, String Json) {
                dismiss(SelectCityActivity.this);
                try {
                    Gson gson = new Gson();
                    Reponse_city CityList = gson.fromJson(Json, Reponse_city.class);
                    // An error of "0" means success; any other value shows the server message. A
                    // null response or error field throws, and the exception is printed and told
                    // to the user.
                    if (CityList.error.equals("0")) {
                        dealwithCity(CityList);
                        // dealwithCity appends to mCityList rather than replacing it. Here the
                        // request runs once, from initData.
                        cityAdapter.setData(mCityList);
                    } else {
                        ToastUtil.show(SelectCityActivity.this, CityList.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.show(SelectCityActivity.this, getString(R.string.数据解析异常));
                }
            }

            @Override
            public void onBeforeAnimate() {
                showProgressDialog(SelectCityActivity.this);
            }

            @Override
            public void onErrorAnimate() {
                dismiss(SelectCityActivity.this);
            }
        });
    }
    private void dealwithCity(Reponse_city cityList) {
        HashMap<String,ArrayList<City>> map=  cityList.getData();
        // Looks up each single-character key from (char)65 through (char)90 in ascending order, so
        // the list for 65 is appended before the list for 66. Keys outside this range are skipped,
        // and so are missing or empty lists. A null map throws, and onSuccess catches it.
        for (int i = 65; i <= 90; i++) {
            char letter = (char)i;
            if(map.get(letter+"")!=null&&map.get(letter+"").size()>0){
                mCityList.addAll(map.get(letter+""));
            }
        }
    }
    private void initItemListview() {
        cityAdapter = new SelectCityAdapter(this);
          itemListView.setAdapter(cityAdapter);
        itemListView.setAnimExecutor(new AnimationExecutor());
        itemListView.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(StickyListHeadersListView stickyListHeadersListView, View view, int itemPosition,
                                      long headerId, boolean currentlySticky) {
                // Toggles by header id. A click on a collapsed group expands it and a click on an
                // open group collapses it, both through AnimationExecutor.
                if (itemListView.isHeaderCollapsed(headerId)) {
                    itemListView.expand(headerId);
                } else {
                    itemListView.collapse(headerId);
                }
            }
        });
        itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Marks the tapped row before leaving. position is used directly as an index into
                // mCityList, the same list that was handed to the adapter.
                ImageView mImageFlag = (ImageView) view.findViewById(R.id.mImageFlag);
                mImageFlag.setImageResource(R.mipmap.icon_selected);
                Intent mIntent = new Intent(SelectCityActivity.this, ApplyEnterActivity.class);
                mIntent.putExtra("CityidFromSelectCityActivity", mCityList.get(position).getCity_id());
                mIntent.putExtra("CityNameFromSelectCityActivity", mCityList.get(position).getCity_name());
                setResult(resultCode, mIntent);
                finish();

            }
        });
        ivWords.setOnIndexChangeListener(new IndexView.OnIndexChangeListener() {
            @Override
            public void onIndexChange(String word) {
                // The letter is shown in tvWord and is also used to scroll the list to the first
                // city under it.
                updateWord(word);
                updateListView(word);
            }
        });
    }
    private void updateWord(String word) {
        tvWord.setVisibility(View.VISIBLE);
        tvWord.setText(word);
        // Pending hides are cancelled first. While the user drags across letters the overlay stays
        // up, and it goes 500 ms after the last change.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvWord.setVisibility(View.GONE);
            }
        }, 500);
    }
    /**
     * Scans from the top for the first city whose py equals the letter, and the list stays put if
     * none matches. With cities A, A, B, a "B" selects position 2.
     */
    private void updateListView(String word) {
        for (int i = 0; i < mCityList.size(); i++) {
            if (word.equals(mCityList.get(i).getPy())) {
                itemListView.setSelection(i);
                break;
            }
        }
    }
    private void initActionBar() {
        tvTitle.setText(R.string.选择城市);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    protected void initView() {
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
    }
    class AnimationExecutor implements ExpandableStickyListHeadersListView.IAnimationExecutor {

        // animType 0 expands the view, 1 collapses it
        @Override
        public void executeAnim(final View target, final int animType) {
            // There is nothing to do when asked to expand a view that is already visible or to
            // collapse one that is already hidden.
            if ((0 == animType
                    && target.getVisibility() == View.VISIBLE)
                    || (1 == animType
                    && target.getVisibility() != View.VISIBLE)) {
                return;
            }

            // The height is recorded once per view, so later animations reuse the full height even
            // after a collapse has hidden the view.
            if (mOriginalViewHeightPool.get(target) == null) {
                mOriginalViewHeightPool.put(target, target.getHeight());
            }
            final int viewHeight = mOriginalViewHeightPool.get(target);
            // For a view 120 px tall, expand animates the height from 0 to 120 and collapse from
            // 120 to 0, over 200 ms.
            float animStartY = animType == 0 ? 0f : viewHeight;
            float animEndY = animType == 0 ? viewHeight : 0f;
            final ViewGroup.LayoutParams lp = target.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofFloat(animStartY, animEndY);
            animator.setDuration(200);
            // The view is made visible before starting so that it shows while its height changes.
            // The end listener sets the final visibility.
            target.setVisibility(View.VISIBLE);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (0 == animType) {
                        target.setVisibility(View.VISIBLE);
                    } else {
                        target.setVisibility(View.GONE);
                    }
                    // The update listener leaves the height at its last value, 0 after a collapse.
                    // Restoring it here means the view is laid out at full height whenever it is
                    // next shown.
                    target.getLayoutParams().height = viewHeight;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the animated value, truncated to whole pixels, as the
                    // layout height and requests a new layout.
                    lp.height = ((Float) animation.getAnimatedValue()).intValue();
                    target.setLayoutParams(lp);
                    target.requestLayout();
                }
            });
            animator.start();
        }

    }
}
