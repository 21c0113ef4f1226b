/*
 * Builds a swipeable guide. setupPages makes one GuidePageFragment per layout id and shows them in
 * a ViewPager backed by GuidePagerAdapter. A 35dp row of indicator dots sits over the bottom edge.
 * The layout listens to its own pager: selecting a page re-tints the dots through setSelectVp, and
 * scrolling on the last page hides the dot row. The context must be a GuidePageActivity, because
 * its support fragment manager feeds the adapter.
 */
package com.albeza.albeza_v2.guidepage;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.albeza.albeza_v2.activity.GuidePageActivity;
import com.albeza.albeza_v2_kqb.R;

import java.util.ArrayList;
import java.util.List;

public class PageFrameLayout extends FrameLayout implements ViewPager.OnPageChangeListener{
    /**
     * Kept in page order, so a list index matches both the pager position and the slot in dots.
     */
    private List<GuidePageFragment> fragments = new ArrayList<GuidePageFragment>();
    /**
     * Has one slot per page. Every slot stays null when setupPages gets dot_on as 0.
     */
    private ImageView[] dots = null;
    private LinearLayout dotLayout;

    /**
     * Drawable ids for the selected and unselected dot. A value of 0 means no image is set.
     */
    private int dotOnRes;
    private int dotOffRes;
    public PageFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel. At density 1.5, 35dp gives
     * (int)(52.5 + 0.5) = 53.
     */
    public int dpToPx(Context c, float dp) {
        float displayDensity = c.getResources().getDisplayMetrics().density;// 获取密度因子
        return (int) (dp *  displayDensity + 0.5f);
    }

    /**
     * A dot_on of 0 skips creating the dots, but the pager and the empty dot row are still added.
     */
    public void setupPages(int[] layouts, int dot_on, int dot_off){
        this.dotOnRes = dot_on;
        this.dotOffRes = dot_off;

        dots = new ImageView[layouts.length];
        dotLayout = new LinearLayout(getContext());
        // The row is full width and 35dp high. Bottom gravity pins it over the lower edge of the
        // pager.
        FrameLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(getContext(),35));
        dotLayout.setGravity(Gravity.CENTER);
        lp.gravity = Gravity.BOTTOM;
        dotLayout.setLayoutParams(lp);
        dotLayout.setOrientation(LinearLayout.HORIZONTAL);

        // 将图片装载到集合中
        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp, so the dot spacing changes with screen density.
        dotLp.setMargins(8, 0, 8, 0);
        for (int i = 0; i < layouts.length; i++) {
            GuidePageFragment fragment = new GuidePageFragment();
            Bundle data = new Bundle();
            data.putInt("index",i);
            // count lets each fragment tell whether it is the last page, by checking index ==
            // count - 1.
            data.putInt("count",layouts.length);
            data.putInt("layoutId",layouts[i]);
            fragment.setArguments(data);
            fragments.add(fragment);
            // Every dot starts with the selected image. The call to setSelectVp(0) below then
            // switches every dot except the first to dot_off.
            if (dot_on != 0) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(dot_on);
                imageView.setLayoutParams(dotLp);
                dots[i] = imageView;
                dotLayout.addView(dots[i]); // 绑定数据到容器中
            }
        }
        setSelectVp(0);
        // The cast throws ClassCastException if this layout is inflated with any other kind of
        // context.
        GuidePageActivity mActivity = (GuidePageActivity) getContext();
        ViewPager viewPager = new ViewPager(getContext());
        // Views created in code have no id, so the pager gets a fixed one here.
        viewPager.setId(R.id.id_page);
        GuidePagerAdapter adapter = new GuidePagerAdapter(mActivity.getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        // The dot row is added after the pager, so it draws on top of the pager.
        addView(viewPager);
        addView(dotLayout);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the leftmost visible page. With 3 pages, position 2 sets alpha 0, so the row
        // is still laid out but cannot be seen. Scrolling back to position 1 restores it.
        if (position == fragments.size() - 1)
            dotLayout.setAlpha(0.0f);
        else
            dotLayout.setAlpha(1.0f);
    }

    @Override
    public void onPageSelected(int i) {
        setSelectVp(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The dot at index i gets dotOnRes and every other dot gets dotOffRes. An index outside 0 to
     * dots.length - 1 leaves all dots unselected.
     */
    public void setSelectVp(int i) {
        for (int j = 0; j < dots.length; j++) {
            if (j == i) {
                if (dotOnRes != 0) {
                    dots[j].setImageResource(dotOnRes);
                }
            } else {
                if (dotOffRes != 0 && dots[j] != null) {
                    dots[j].setImageResource(dotOffRes);
                }
            }
        }
    }
}
