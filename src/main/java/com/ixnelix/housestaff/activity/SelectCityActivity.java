/*
 * Lets the user pick a city from a list grouped by letter and returns the choice to the caller as
 * an activity result. initView inflates the layout and binds the views, and initData uses them, so
 * initView must have run first. initData sets up the toolbar, wires the list's header-click,
 * item-click and letter-index listeners, and then requests the city data. On success, the
 * response's letter-to-cities map is flattened in A-to-Z order into mCityList. The adapter shows
 * that list, and both item clicks and index jumps use positions in it.
 */
package com.ixnelix.housestaff.activity;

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
import com.ixnelix.housestaff.R;
import com.ixnelix.housestaff.adapter.SelectCityAdapter;
import com.ixnelix.housestaff.model.City;
import com.ixnelix.housestaff.model.Reponse_city;
import com.ixnelix.housestaff.utils.HttpUtils;
import com.ixnelix.housestaff.utils.OnRequestSuccessCallback;
import com.ixnelix.housestaff.utils.ToastUtil;
import com.ixnelix.housestaff.widget.IndexView;
import com.ixnelix.housestaff.widget.stickylistheaders.ExpandableStickyListHeadersListView;
import com.ixnelix.housestaff.widget.stickylistheaders.StickyListHeadersListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

public class SelectCityActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.itemListView)
    ExpandableStickyListHeadersListView itemListView;
    @BindView(R.id.iv_words)
    IndexView ivWords;
    @BindView(R.id.tv_word)
    TextView tvWord;
    /**
     * Original full heights of views animated by AnimationExecutor. Keys are weak, so an entry can
     * be dropped once its view is no longer referenced elsewhere.
     */
    private WeakHashMap<View, Integer> mOriginalViewHeightPool = new WeakHashMap<>();
    private SelectCityAdapter cityAdapter;
    /**
     * Created when the activity is constructed, so it posts to that thread's looper; it is used
     * only to hide the letter overlay after a delay.
     */
    private Handler handler = new Handler();
    /**
     * Cities in A-to-Z group order. Click positions and setSelection indexes refer to this list,
     * so it must keep the same order as the data given to the adapter.
     */
    private ArrayList<City> mCityList = new ArrayList<City>();
    /**
     * Code passed to setResult when a city is chosen; the city id and name travel in the result
     * intent's extras.
     */
    private int resultCode = 1001;
    @Override
    protected void initData() {
        initActionBar();
        initItemListview();
        RequestCityData();

    }
    /**
     * Posts to the city endpoint with no body. onBeforeAnimate opens the progress dialog, and both
     * onSuccess and onErrorAnimate close it.
     */
    private void RequestCityData() {
        HttpUtils.postUrl(this, "staff/house/data/city", null, new OnRequestSuccessCallback() {
            @Override
            public void onSuccess(String url, String Json) {
                dismiss(SelectCityActivity.this);
                try {
                    Gson gson = new Gson();
                    Reponse_city CityList = gson.fromJson(Json, Reponse_city.class);
                    // Only error "0" counts as success. A null error field throws inside the try
                    // and, like any other parse failure, is printed and told to the user.
                    if (CityList.error.equals("0")) {
                        // mCityList must be filled before setData, so that the adapter receives
                        // the complete list.
                        dealwithCity(CityList);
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
    /**
     * Appends each non-empty group, visiting the letters 'A' to 'Z' in order, so the result is
     * sorted by letter whatever the HashMap's iteration order. Keys that are not one uppercase
     * letter are skipped. Example: {"B":[b1], "A":[a1,a2]} gives [a1, a2, b1]. If getData returns
     * null, map.get throws, and onSuccess reports that as a parse failure.
     */
    private void dealwithCity(Reponse_city cityList) {
        HashMap<String,ArrayList<City>> map=cityList.getData();
        // i is an int holding a char code, and letter+"" turns the char into the one-letter map
        // key.
        for (int i='A';i<='Z';i++){
            char letter=(char)i;
            if(map.get(letter+"")!=null&&map.get(letter+"").size()>0){
                mCityList.addAll(map.get(letter+""));
            }
        }
    }
    private void initItemListview() {
        cityAdapter = new SelectCityAdapter(this);
        itemListView.setAdapter(cityAdapter);
        // Each header click toggles its group: a collapsed group expands, and an expanded one
        // collapses.
        itemListView.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {

                if(itemListView.isHeaderCollapsed(headerId)){
                    itemListView.expand(headerId);
                }else{
                    itemListView.collapse(headerId);
                }

            }
        });
        itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Marks the tapped row with the selected icon before finishing. The row layout
                // must contain mImageFlag, otherwise findViewById returns null and the next call
                // throws.
                ImageView mImageFlag= (ImageView) view.findViewById(R.id.mImageFlag);
                mImageFlag.setImageResource(R.mipmap.icon_selected);

                Intent intent=new Intent(SelectCityActivity.this,ApplyEnterActivity.class);

                // The id and name are read from mCityList at the clicked position, so that
                // position must map directly to a city in the list.
                intent.putExtra("CityidFromSelectCityActivity",mCityList.get(position).getCity_id());

                intent.putExtra("CityNameFromSelectCityActivity",mCityList.get(position).getCity_name());

                setResult(resultCode, intent);

                finish();
            }
        });

        // Every index change does two things: it flashes the letter in tvWord and scrolls the
        // list.
        ivWords.setOnIndexChangeListener(new IndexView.OnIndexChangeListener() {
            @Override
            public void onIndexChange(String word) {

                updateWord(word);

                updateListView(word);

            }
        });
    }

    private void updateWord(String word) {
        tvWord.setVisibility(View.VISIBLE);
        tvWord.setText(word);
        // Removing pending callbacks restarts the 500 ms timer on each change, so the overlay
        // hides 500 ms after the last letter touched. Example: changes at 0 ms and 300 ms hide it
        // at 800 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvWord.setVisibility(View.GONE);

            }
        }, 500);
    }


    /**
     * Jumps to the first city whose py equals the touched letter. If nothing matches, the list
     * does not move.
     */
    private void updateListView(String word) {
        for (int i = 0; i < mCityList.size(); i++) {
            // The loop stops at the lowest matching index, so the list lands at the top of the run
            // of cities that match.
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
            public void onClick(View view) {
                SelectCityActivity.this.finish();
            }
        });

    }


    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // the inflated content.
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
    }

    /**
     * Implements the list's animation hook. It expands a view by growing its height from 0 to its
     * recorded full height over 200 ms, and collapses it by shrinking the height back to 0.
     */
    class AnimationExecutor implements ExpandableStickyListHeadersListView.IAnimationExecutor {

        // animType 0 expands the view, 1 collapses it
        @Override
        public void executeAnim(final View target, final int animType) {
            // Expanding a view that is already visible, or collapsing one that is not, does
            // nothing.
            if (0 == animType && target.getVisibility() == View.VISIBLE) {
                return;
            }
            if (1 == animType && target.getVisibility() != View.VISIBLE) {
                return;
            }
            // The height is stored only the first time a view is animated. Later runs reuse the
            // stored value instead of whatever size the view currently has.
            if (mOriginalViewHeightPool.get(target) == null) {
                mOriginalViewHeightPool.put(target, target.getHeight());
            }
            final int viewHeight = mOriginalViewHeightPool.get(target);
            // Example: with viewHeight 120, an expand animates 0 to 120 and a collapse animates
            // 120 to 0.
            float animStartY = animType == 0 ? 0f : viewHeight;
            float animEndY = animType == 0 ? viewHeight : 0f;
            final ViewGroup.LayoutParams lp = target.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofFloat(animStartY, animEndY);
            animator.setDuration(200);
            // The view is made visible before the animation starts, so the changing height is
            // drawn from the first frame, including while it collapses.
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
                    // After the animation, the full height is put back into the layout params, so
                    // the next expand can start from it; a collapsed view stays hidden because it
                    // is GONE.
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
                public void onAnimationUpdate(ValueAnimator va) {
                    // Each frame truncates the animated float to whole pixels; for example, 59.7
                    // becomes 59.
                    lp.height = ((Float) va.getAnimatedValue()).intValue();
                    target.setLayoutParams(lp);
                    target.requestLayout();
                }

            });
            animator.start();
        }

    }
}
