/*
 * Shows a swipeable, zoomable full-screen gallery of image URLs taken from an ImagesBean extra,
 * opening at the bean's index and labelling the page with its position and the total. The static
 * starters put the bean, and optionally the download flag, into the intent. initViews reads them,
 * then initData binds the views, builds ImagePagerAdapter over the URL list and calls
 * bindListeners. Tapping any page toggles the top and bottom bars with animations, the pager keeps
 * currentIndex in step with the visible page, and the optional download button hands the current
 * URL to ImageLoaderUtils.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.bean.ImagesBean;
import cn.net.vellazo.portal.presenter3.BasePresenter;
import cn.net.vellazo.portal.utils.ImageLoaderUtils;
import cn.net.vellazo.portal.widget.glide.GlideApp;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoadImgActivity extends GfanBaseActivity {
    ImagesBean imagesBean;
    private ViewPager viewPager;
    private TextView pageCountTV;
    private TextView pageIndexTV;
    private TextView downloadTV;
    private FrameLayout topBar;
    private FrameLayout bottomBar;
    private ImagePagerAdapter adapter;
    private ImageButton backButton;
    /**
     * Decides whether the download button is shown; it is read from the intent in initViews.
     */
    private boolean needDownload;
    private Animation bottomHideAnim;
    private Animation bottomShowAnim;
    private Animation topHideAnim;
    private Animation topShowAnim;
    /**
     * Zero-based index of the shown page. It is seeded from the bean, updated by onPageSelected,
     * and used by downloadCurrentImage to pick the URL.
     */
    private int currentIndex;
    /**
     * Starts empty and is replaced by the bean's list in initViews; the adapter, the page count
     * label and downloadCurrentImage all read the list held here.
     */
    private List<String> photos = new ArrayList<>();

    // true while the top and bottom bars are hidden
    private boolean controlsVisible = false;

    /**
     * Puts no download flag in the intent, so initViews falls back to true and the download button
     * is shown.
     */
    public static void start(Context context, ImagesBean image) {
        Intent starter = new Intent(context, DownLoadImgActivity.class);
        starter.putExtra("imagesBean", image);
        context.startActivity(starter);
    }


    /**
     * Same as start but passes the flag explicitly; false hides the download button.
     */
    public static void startWithDownload(Context context, ImagesBean image, boolean needDownload) {
        Intent starter = new Intent(context, DownLoadImgActivity.class);
        starter.putExtra("imagesBean", image);
        starter.putExtra("needDownload", needDownload);
        context.startActivity(starter);
    }


    /**
     * Must run after the adapter is created, because the page click listener is set on it;
     * initData calls it right after setAdapter.
     */
    private void bindListeners() {
        adapter.setPageClickListener(new ImagePagerAdapter.OnPageClickListener() {

            @Override
            public void onPageClick() {
                // The four animations are reloaded on every tap, so each toggle gets fresh
                // animation objects.
                bottomHideAnim = AnimationUtils.loadAnimation(DownLoadImgActivity.this, R.anim.bottom_bar_hide);
                bottomShowAnim = AnimationUtils.loadAnimation(DownLoadImgActivity.this, R.anim.bottom_bar_show);
                topHideAnim = AnimationUtils.loadAnimation(DownLoadImgActivity.this, R.anim.top_bar_hide);
                topShowAnim = AnimationUtils.loadAnimation(DownLoadImgActivity.this, R.anim.top_bar_show);

                // Clearing first drops any animation still attached from an earlier tap before the
                // next one is set.
                topBar.clearAnimation();
                bottomBar.clearAnimation();

                // controlsVisible belongs to this instance, so each new screen starts with the
                // bars shown.
                if (controlsVisible) {
                    topBar.setVisibility(View.VISIBLE);
                    topBar.setAnimation(topShowAnim);

                    bottomBar.setVisibility(View.VISIBLE);
                    bottomBar.setAnimation(bottomShowAnim);

                    controlsVisible = false;
                } else {
                    // Visibility changes at once, and the attached hide animation plays as each
                    // bar goes.
                    topBar.setVisibility(View.GONE);
                    topBar.setAnimation(topHideAnim);

                    bottomBar.setVisibility(View.GONE);
                    bottomBar.setAnimation(bottomHideAnim);

                    controlsVisible = true;
                }

            }
        });

        adapter.setPlaceholderListener(new ImagePagerAdapter.PlaceholderListener() {

        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button only closes this screen.
                finish();
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // ViewPager positions are zero-based while the label is one-based, so page 0 shows
                // "1".
                pageIndexTV.setText(String.valueOf(i + 1));
                currentIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * 下载图片
     */
    private void downloadCurrentImage() {
        // Images go to a "gfanImage" folder directly under the external storage root, and
        // ImageLoaderUtils gets the URL of the page currently selected.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "gfanImage";
        ImageLoaderUtils.downLoadImage(photos.get(currentIndex), savePath, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_down_load_img;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        // Order matters here: photos, currentIndex and needDownload must be read from the extras
        // before initData, which builds the adapter and the labels from them.
        super.initViews();
        fullScreen();
        Intent intent = getIntent();

        // After going full screen, ImmersionBar switches the status bar to dark text and icons.
        ImmersionBar config = ImmersionBar.with(mContext);
        config.statusBarDarkFont(true);
        config.init();
        if (intent != null) {
            imagesBean = intent.getParcelableExtra("imagesBean");
            Log.d("tmv", "imagebean=======" + imagesBean.getPhotos());
            photos = imagesBean.getPhotos();
            currentIndex = imagesBean.getIndex();
            // A missing extra yields true, which matches start(), since start() never sets it.
            needDownload = intent.getBooleanExtra("needDownload", true);
        }
        initData();
    }


    private void initData() {
        viewPager = findViewById(R.id.view_pager);
        pageCountTV = findViewById(R.id.text_page_count);
        pageIndexTV = findViewById(R.id.text_page_index);
        backButton = findViewById(R.id.btn_back);
        downloadTV = findViewById(R.id.download_tv);
        topBar = findViewById(R.id.frame_top);
        bottomBar = findViewById(R.id.bottom_bar);

        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        downloadTV.setVisibility(needDownload ? View.VISIBLE : View.GONE);
        downloadTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadCurrentImage();
            }
        });

        adapter = new ImagePagerAdapter(this, photos);
        viewPager.setAdapter(adapter);
        // setCurrentItem comes after setAdapter so that the pager has pages to move to.
        viewPager.setCurrentItem(currentIndex);

        bindListeners();
        pageIndexTV.setText(String.valueOf(currentIndex + 1));
        // The count label is the list size, so with three photos and index 1 the labels read "2"
        // and "3".
        pageCountTV.setText(String.valueOf(photos.size()));
    }


    /**
     * Builds one zoomable image view per position on demand and reports taps back through
     * OnPageClickListener; each page's view is also its key.
     */
    static class ImagePagerAdapter extends PagerAdapter {
        private List<String> photos;
        private OnPageClickListener pageClickListener;


        public ImagePagerAdapter(Context context, List<String> imageUrls) {
            // Keeps the caller's list reference, so it reads the same list the activity holds.
            this.photos = imageUrls;
        }


        public void setPageClickListener(OnPageClickListener pageClickListener) {
            this.pageClickListener = pageClickListener;
        }

        public void setPlaceholderListener(PlaceholderListener ignored) {
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == o;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return photos != null ? photos.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view, so it can be removed from the container directly.
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // SubsamplingScaleImageView supplies pinch-zoom and panning for the loaded image.
            final SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(container.getContext());
            CustomTarget customTarget = new CustomTarget<Drawable>() {
                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Bitmap-backed drawables go into the zoomable view as a bitmap source; any
                    // other drawable type is set as the view's background, so it still shows but
                    // without zoom.
                    if (resource instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                        imageView.setImage(ImageSource.bitmap(bitmap));
                    } else {

                        imageView.setBackground(resource);
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            };
            // Glide loads the URL asynchronously into the custom target; the view is added to the
            // container right away and is filled when the resource arrives.
            GlideApp.with(container.getContext())
                    .load(photos.get(position))
                    .into(customTarget);
            container.addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pageClickListener must be set before the first tap; bindListeners sets it
                    // right after the adapter is attached.
                    pageClickListener.onPageClick();
                }
            });

            return imageView;
        }

        /**
         * Single callback for a tap on any page; the activity uses it to toggle the bars.
         */
        interface OnPageClickListener {
            void onPageClick();
        }

        interface PlaceholderListener {

        }
    }

}
