/*
 * Runs a text input bar with a paged emoji panel that shares screen space with the soft keyboard,
 * '@' mentions picked on another screen, and a grid of up to three picked images that can be
 * uploaded. The constructor wires the buttons, the image grid and the '@' watcher, and listens to
 * layout changes of the root view to measure the keyboard height. attachPanel must be called later
 * to build the emoji pages; until then panelView stays null. Picking images and mentions starts
 * other screens, so the host has to forward their results to handleActivityResult. Emoji taps
 * arrive in onItemSelected, which edits the input at the cursor through SmileyManager, so
 * SmileyManager.init must have run first.
 */
package cn.net.vellazo.portal.face;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.bean.SpanModel;
import cn.net.vellazo.portal.common.Contacts;
import cn.net.vellazo.portal.manager.ActivityManager2;
import cn.net.vellazo.portal.api.FileUploader;
import cn.net.vellazo.portal.utils.EditUtils;
import cn.net.vellazo.portal.utils.RouterUtils;
import cn.net.vellazo.portal.utils.ScreenTools;
import cn.net.vellazo.portal.utils.Utils;
import cn.net.vellazo.portal.widget.glide.GlideImageLoader;
import cn.net.vellazo.portal.widget.matisse.internal.entity.CaptureStrategy;
import cn.net.vellazo.portal.widget.picker.ImagePicker;
import cn.net.vellazo.portal.widget.picker.ImagePickerConfig;
import cn.net.vellazo.portal.widget.matisse.MimeType;
import cn.net.vellazo.portal.widget.recyclerview.decoration.GridSpacingDecoration;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter;
import com.iswsc.jacenrecyclerviewadapter.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanelHelper implements OnItemSelectListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Emojis per pager page; each page also gets a trailing delete cell, so a full page holds 21
     * cells.
     */
    private int pageSize = 20;
    /**
     * Columns in each emoji page grid; 21 cells at 7 columns fill exactly three rows.
     */
    private int spanCount = 7;


    /**
     * Holds the picked image paths; stays null when no grid is passed to the constructor, and the
     * add button, delete taps and updateAddButton all read it.
     */
    private JacenRecyclerViewAdapter<String> imageAdapter;
    /**
     * Uploads the picked files; release() cancels its pending work.
     */
    private FileUploader presenter;
    /**
     * View whose layout changes are watched to detect the keyboard; when null no listener is
     * registered and the panel keeps its layout height.
     */
    private View rootView;
    /**
     * Height the visible window shrank or grew by when the soft keyboard last opened or closed.
     * It is 0 until that has been seen once.
     */
    private int keyboardOffset = 0;
    /**
     * Visible window height at the last accepted change; 0 means no baseline has been taken yet.
     */
    private int lastHeight;
    private ViewPager viewPager;
    /**
     * Image add button, which is disabled and dimmed once three images are held.
     */
    private ImageView addButton;
    private ImageView toggleIcon;
    private EditText inputView;
    /**
     * Set when '@' is typed into the input and cleared when the '@' button is used, so the mention
     * result handler knows whether an '@' sits before the cursor and must be removed.
     */
    boolean atPending;

    private Context context;
    private String[] smileyTexts;
    /**
     * Emoji panel; null until the first attachPanel call, which uses that to tell first-time setup
     * from a later toggle.
     */
    private View panelView;
    private CircleIndicator indicator;

    /**
     * Any of the control views may be null and is then left unbound; the emoji panel itself is
     * supplied later through attachPanel.
     */
    public EmojiPanelHelper(Context context, View panelRoot,
                            EditText input, ImageView controlView, ImageView atView, RecyclerView recyclerView) {
        this.context = context;
        this.rootView = panelRoot;
        this.inputView = input;
        bindControls(controlView, atView, recyclerView);
        addMentionWatcher(inputView);
        // Texts share their index with smileyIds, so the absolute index of a tapped cell selects
        // its text in onItemSelected.
        smileyTexts = context.getResources().getStringArray(R.array.smiley_texts);
        if (rootView != null)
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getStatusBarHeight();
        }

        presenter = new FileUploader();
    }

    /**
     * Opens the picker for at most number more items; callers pass the free slots, 3 minus the
     * current count, so nothing starts when the grid is full.
     */
    private void pickImages(int number) {
        if (number <= 0) return;
        RxPermissions request = new RxPermissions(((FragmentActivity) context));

        // The picker opens only when the callback reports the requested permissions as granted;
        // otherwise the request is dropped without a message.
        request.request(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        ImagePickerConfig imagePickerConfig = ImagePicker.from((Activity) context).choose(MimeType.ofAll(), false);
                        imagePickerConfig.countable(true);
                        imagePickerConfig.maxSelectable(number);
                        // 是否显示拍照按钮
                        imagePickerConfig.capture(true);
                        // Capture stores the photo through the app's file provider authority so
                        // the picker can read it back.
                        imagePickerConfig.captureStrategy(new CaptureStrategy(true, "cn.net.vellazo.portal.fileprovider"));
                        imagePickerConfig.gridExpectedSize(context.getResources().getDimensionPixelSize(R.dimen.image_vertical_spacing_big));
                        imagePickerConfig.restrictOrientation(-1);
                        imagePickerConfig.thumbnailScale(0.85f);
                        imagePickerConfig.originalEnable(true);
                        imagePickerConfig.theme(R.string.edit_hint);
                        // 设置图片加载器
                        imagePickerConfig.imageEngine(new GlideImageLoader());
                        // 启动
                        imagePickerConfig.forResult(Contacts.REQUEST_CODE_PHOTO);
                    }
                });
    }

    /**
     * Builds one grid RecyclerView per page of smileyIds and hands them to the pager and its
     * indicator; selectListener receives absolute indices into smileyIds.
     */
    private void setupEmojiPager(View rootView, OnItemSelectListener selectListener) {
        viewPager = rootView.findViewById(R.id.emoji_pager);
        indicator = rootView.findViewById(R.id.btn_switch_indicate);
        // The panel takes the measured keyboard height so swapping one for the other keeps the
        // layout still. Until a height is measured the layout's own height is kept.
        applyPanelHeight(rootView);

        List<RecyclerView> views = new ArrayList<>();
        // Ceiling division: 147 ids at 20 per page give 7 full pages plus one page of 7, so 8
        // pages.
        int pageNumber = smileyIds.length / pageSize + (smileyIds.length % pageSize == 0 ? 0 : 1);

        for (int i = 0; i < pageNumber; i++) {
            RecyclerView recyclerView = new RecyclerView(context);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new GridSpacingDecoration(spanCount, ScreenUtil.dip2px(10), ScreenUtil.dip2px(30), false));
            List list = new ArrayList<>();

            for (int k = 0; k < pageSize; k++) {
                // Absolute index into smileyIds; the break ends the last page at the final id, so
                // page 7 holds indices 140 to 146.
                int index = i * pageSize + k;
                list.add(smileyIds[index]);
                if (smileyIds.length - 1 == index) break;
            }

            // 每页最后一项为删除按钮
            list.add(-1);
            JacenRecyclerViewAdapter adapter = new JacenRecyclerViewAdapter<>(context, list, new EmojiAdapter());
            recyclerView.setAdapter(adapter);
            // Copied into an effectively final local so the click lambda can capture the page
            // number.
            int page = i;
            adapter.setClickListener((OnItemClickListener) (view, position) -> {
                if (selectListener != null) {
                    // The second argument is true for the delete cell: position 20 on a full page,
                    // or where the absolute index equals the array length on the short last page,
                    // e.g. page 7, position 7 gives 140 + 7 = 147. Otherwise the index selects the
                    // emoji.
                    selectListener.onItemSelected(page * pageSize + position, smileyIds.length == (page * pageSize + position) || position == pageSize);
                }
            });

            views.add(recyclerView);
        }

        EmojiPagerAdapter adapter = new EmojiPagerAdapter(views);
        viewPager.setAdapter(adapter);

        // Bound after the pager has its adapter, so the indicator can read the page count.
        indicator.setViewPager(viewPager);
    }


    // 动态显示和隐藏键盘表情或者系统键盘
    private void toggleEmojiPanel(EditText editText, boolean isShow) {
        if (isShow) {
            panelView.setVisibility(View.GONE);
            toggleIcon.setImageResource(R.drawable.group_icon_keyboard);

            //切换到系统键盘
            EmoticonsKeyboardUtils.openSoftKeyboard(editText);
        } else {
            toggleIcon.setImageResource(R.drawable.group_icon_emotions_normal);

            // 切换到emoji键盘
            EmoticonsKeyboardUtils.closeSoftKeyboard((View) editText);
            // The panel appears 200 ms after the close request, so the keyboard is already going
            // away when the panel takes its place.
            final Handler handler = new Handler();
            handler.postDelayed(() -> {
                // 显示表情面板并获取焦点
                panelView.setVisibility(View.VISIBLE);
                // Focus is requested again so the cursor stays in the input, where emoji are
                // inserted.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
            }, 200);
        }
    }

    private void bindControls(ImageView imageView, ImageView atView, RecyclerView imageGrid) {
        if (imageView != null) {
            // 3 minus the held count is the number of free slots; with 3 images pickImages gets 0
            // and returns at once.
            imageView.setOnClickListener((v) -> pickImages(3 - imageAdapter.getItemCount()));
            addButton = imageView;
        }

        if (atView != null)
            atView.setOnClickListener(view -> {
                // Cleared because no '@' was typed here, so the result handler must not delete the
                // character before the cursor.
                atPending = false;
                RouterUtils.getInstance().launchAttentionListUI(ActivityManager2.getInstance().getTopActivity(), false);
            });

        if (imageGrid != null) {
            // Three columns, matching the three-image limit, so all images fit in one row.
            imageGrid.setLayoutManager(new GridLayoutManager(context, 3));
            imageGrid.addItemDecoration(new GridSpacingDecoration(
                    3, ScreenTools.dip2px(context, 3), false));
            // Starts with no data; paths are appended from each picker result.
            imageAdapter = new JacenRecyclerViewAdapter<>(context, null, new ImageGridAdapter());
            imageGrid.setAdapter(imageAdapter);
            imageAdapter.setClickListener((OnItemClickListener) (view, position) -> {
                // Only taps on the delete view remove an item; other taps inside a cell are
                // ignored.
                if (view.getId() == R.id.image_layout_delete) {
                    imageAdapter.removeData(position);
                    updateAddButton();
                }
            });

        }
    }


    /**
     * Opens the mention list whenever a single '@' is entered; a null input only logs and leaves
     * the watcher off.
     */
    private void addMentionWatcher(EditText editText) {

        if (editText == null) {
            Log.e("wsc", "initAt mInputContent is null");
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only a single inserted character counts, so pasting text that contains '@'
                    // does not open the list.
                    if (count == 1) {
                        if (s != null && s.toString().substring(start, start + 1).equals("@")) {

                            atPending = true;
                            RouterUtils.getInstance().launchAttentionListUI(ActivityManager2.getInstance().getTopActivity(), false);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while checking the character is printed and the edit goes
                    // through unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Looks up the platform's status_bar_height dimension and returns its pixel size, or 0 when
     * the id is not found.
     */
    private static int getStatusBarHeight() {
        int statusBarHeight = 0;

        try {
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return statusBarHeight;
    }

    /**
     * Cancels any uploads the uploader still has pending.
     */
    public void release() {
        presenter.cancelAll();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果
                case Contacts.REQUEST_CODE_PHOTO:
                    ArrayList<String> paths = (ArrayList<String>) ImagePicker.obtainPathResult(data);

                    if (Utils.getListSize(paths)>0 && imageAdapter != null) {
                        // New paths go after the ones already held, so earlier picks keep their
                        // place.
                        imageAdapter.addList(paths,imageAdapter.getItemCount());
                        updateAddButton();
                    }

                    break;

                // @好友选择结果
                case RouterUtils.REQUEST_CODE_ATTENTION_LIST:
                    if (data != null) {
                        int type;
                        String linkUrl = "";
                        String nickName = "";
                        // Extras from the mention list screen; type, link and nickname fill the
                        // span model that is inserted.
                        type = data.getIntExtra("type", 0);
                        linkUrl = data.getStringExtra("linkUrl");
                        nickName = data.getStringExtra("nickName");

                        SpanModel model = new SpanModel();
                        model.url = linkUrl;
                        model.type = type;
                        model.text = nickName;

                        //移除不需要的@符号
                        if (atPending) {
                            Editable editable = inputView.getText();
                            int start = Selection.getSelectionStart(editable);
                            if (start > 0) {
                                editable.delete(start - 1, start);
                            }
                        }

                        EditUtils.insertMention(context, model, inputView);
                        // Brings the keyboard back after returning from the list screen.
                        EmoticonsKeyboardUtils.openSoftKeyboard(inputView);
                    }
                    break;

                default:
                    return;
            }
        }
    }


    @Override
    public void onItemSelected(int position, boolean isSystemEmoji) {
        Editable editable = inputView.getText();
        int start = inputView.getSelectionStart();

        if (isSystemEmoji) { // 点击删除
            // Nothing to delete at the start of the text.
            if (start == 0) return;
            String string = editable.toString();
            boolean isEmoji = false;
            String previous = string.substring(0, start);
            // The first text in array order that ends right before the cursor is removed whole,
            // e.g. a 4-character smiley text is deleted in one tap rather than four.
            for (int i = 0; i < smileyTexts.length; i++) {
                if (previous.endsWith(smileyTexts[i])) {
                    editable.delete(start - smileyTexts[i].length(), start);
                    isEmoji = true;
                    break;
                }
            }
            if (!isEmoji) {
                // No smiley text ends at the cursor, so one character is removed.
                editable.delete(start - 1, start);
            }
        } else {    // 点击图标
            // 在光标所在处插入表情
            editable.insert(start, SmileyManager.getInstance().replaceSmileys(smileyTexts[position]));
        }
    }


    public void attachPanel(View panelRoot, ImageView toggleIcon) {
        // First call: set up the panel once.
        if (panelView == null) {
            this.panelView = panelRoot;
            this.toggleIcon = toggleIcon;
            panelView.setVisibility(View.GONE);
            setupEmojiPager(panelRoot, this);
            // Closes the keyboard and shows the panel after the delay, so the first call always
            // opens the panel.
            toggleEmojiPanel(inputView, false);
            inputView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    panelView.setVisibility(View.GONE);
                    return false;
                }
            });

        } else {
            // Later calls flip between panel and keyboard from the panel's current visibility.
            boolean isShow = panelView.getVisibility() == View.VISIBLE;
            toggleEmojiPanel(inputView, isShow);
        }
    }

    public void uploadImages(FileUploader.UploadCallback callback) {
        // Sends a new list holding the current paths; it is empty when there is no image grid.
        List<String> list = new ArrayList<>();
        List<String> paths = getImagePaths();
        if (paths != null)
            list.addAll(paths);
        presenter.uploadFiles(list, callback);
    }

    public void updateAddButton() {
        // Called after each add or removal; needs both addButton and imageAdapter to be set.
        addButton.setEnabled(imageAdapter.getItemCount() < 3);
        addButton.setAlpha(imageAdapter.getItemCount() < 3 ? 1.f : 0.5f);
    }

    /**
     * null when there is no image grid.
     */
    public List<String> getImagePaths() {
        return imageAdapter != null ? imageAdapter.getData() : null;
    }

    public boolean hasImages() {
        return imageAdapter != null && imageAdapter.getItemCount() > 0;
    }

    public void clearImages() {
        // A null list empties the grid; the add button is reset only if one was bound.
        imageAdapter.updateList((List<String>) null);
        if (addButton != null) updateAddButton();
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        // Despite its name this is the visible window height, not a difference.
        int heightDifference = r.height();
        // The first layout only stores a baseline.
        if (lastHeight == 0) {
            lastHeight = heightDifference;
            return;
        }

        if (lastHeight == heightDifference) return;

        // A shrink of over 200 px is taken as the keyboard opening, e.g. 1800 to 1000 gives an 800
        // px offset, the panel is resized to 800 px and hidden. Changes of 200 px or less leave
        // lastHeight as it is, so they are measured against the old baseline next time.
        if (lastHeight - heightDifference > 200) {
            if (toggleIcon != null) toggleIcon.setImageResource(R.drawable.group_icon_keyboard);
            keyboardOffset = lastHeight - heightDifference;
            applyPanelHeight(panelView);

            if (panelView != null) panelView.setVisibility(View.GONE);
            lastHeight = heightDifference;
            return;
        }

        // Growth of over 200 px is taken as the keyboard closing; the same gap sizes the panel and
        // its visibility is left unchanged.
        if (heightDifference - lastHeight > 200) {
            if (toggleIcon != null)
                toggleIcon.setImageResource(R.drawable.group_icon_emotions_normal);
            keyboardOffset = heightDifference - lastHeight;
            applyPanelHeight(panelView);
            lastHeight = heightDifference;
            return;
        }
    }

    private void applyPanelHeight(View panel) {
        // Skips until a keyboard has been measured, so the layout's own height stands.
        if (panel == null || keyboardOffset <= 0) return;
        ViewGroup.LayoutParams params = panel.getLayoutParams();
        params.height = keyboardOffset;
        panel.setLayoutParams(params);
    }

    /**
     * Pager adapter over the prebuilt page RecyclerViews; each page view serves as its own key
     * object.
     */
    class EmojiPagerAdapter extends PagerAdapter {

        private List<RecyclerView> pages;

        public EmojiPagerAdapter(List<RecyclerView> pages) {
            this.pages = pages;
        }

        /**
         * Removes the page view; the position is taken modulo the page count.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pages.get(position % pages.size()));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        /**
         * Adds the page at index 0 of the pager and returns the view as the key that
         * isViewFromObject matches by identity; a failed add is printed and the view is still
         * returned.
         */
        @Override
        public Object instantiateItem(View view, int position) {
            try {
                ((ViewPager) view).addView(pages.get(position), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return pages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        /**
         * No state is saved, so restoreState has nothing to read back.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * Drawable for each smiley, in the order of the smiley_texts array: SmileyManager pairs the
     * two by index and throws if their lengths differ, and the pager shows them in this order. The
     * numbers in the names are not in sequence, so any reorder must change the texts the same way.
     */
    public static Integer[] smileyIds = {
            R.drawable.biaoqing_001,
            R.drawable.biaoqing_060,
            R.drawable.biaoqing_071,
            R.drawable.biaoqing_082,
            R.drawable.biaoqing_093,
            R.drawable.biaoqing_104,
            R.drawable.biaoqing_115,
            R.drawable.biaoqing_126,
            R.drawable.biaoqing_137,
            R.drawable.biaoqing_002,
            R.drawable.biaoqing_013,
            R.drawable.biaoqing_024,
            R.drawable.biaoqing_035,
            R.drawable.biaoqing_046,
            R.drawable.biaoqing_055,
            R.drawable.biaoqing_056,
            R.drawable.biaoqing_057,
            R.drawable.biaoqing_058,
            R.drawable.biaoqing_059,
            R.drawable.biaoqing_061,
            R.drawable.biaoqing_062,
            R.drawable.biaoqing_063,
            R.drawable.biaoqing_064,
            R.drawable.biaoqing_065,
            R.drawable.biaoqing_066,
            R.drawable.biaoqing_067,
            R.drawable.biaoqing_068,
            R.drawable.biaoqing_069,
            R.drawable.biaoqing_070,
            R.drawable.biaoqing_072,
            R.drawable.biaoqing_073,
            R.drawable.biaoqing_074,
            R.drawable.biaoqing_075,
            R.drawable.biaoqing_076,
            R.drawable.biaoqing_077,
            R.drawable.biaoqing_078,
            R.drawable.biaoqing_079,
            R.drawable.biaoqing_080,
            R.drawable.biaoqing_081,
            R.drawable.biaoqing_083,
            R.drawable.biaoqing_084,
            R.drawable.biaoqing_085,
            R.drawable.biaoqing_086,
            R.drawable.biaoqing_087,
            R.drawable.biaoqing_088,
            R.drawable.biaoqing_089,
            R.drawable.biaoqing_090,
            R.drawable.biaoqing_091,
            R.drawable.biaoqing_092,
            R.drawable.biaoqing_094,
            R.drawable.biaoqing_095,
            R.drawable.biaoqing_096,
            R.drawable.biaoqing_097,
            R.drawable.biaoqing_098,
            R.drawable.biaoqing_099,
            R.drawable.biaoqing_100,
            R.drawable.biaoqing_101,
            R.drawable.biaoqing_102,
            R.drawable.biaoqing_103,
            R.drawable.biaoqing_105,
            R.drawable.biaoqing_106,
            R.drawable.biaoqing_107,
            R.drawable.biaoqing_108,
            R.drawable.biaoqing_109,
            R.drawable.biaoqing_110,
            R.drawable.biaoqing_111,
            R.drawable.biaoqing_112,
            R.drawable.biaoqing_113,
            R.drawable.biaoqing_114,
            R.drawable.biaoqing_116,
            R.drawable.biaoqing_117,
            R.drawable.biaoqing_118,
            R.drawable.biaoqing_119,
            R.drawable.biaoqing_120,
            R.drawable.biaoqing_121,
            R.drawable.biaoqing_122,
            R.drawable.biaoqing_123,
            R.drawable.biaoqing_124,
            R.drawable.biaoqing_125,
            R.drawable.biaoqing_127,
            R.drawable.biaoqing_128,
            R.drawable.biaoqing_129,
            R.drawable.biaoqing_130,
            R.drawable.biaoqing_131,
            R.drawable.biaoqing_132,
            R.drawable.biaoqing_133,
            R.drawable.biaoqing_134,
            R.drawable.biaoqing_135,
            R.drawable.biaoqing_136,
            R.drawable.biaoqing_138,
            R.drawable.biaoqing_139,
            R.drawable.biaoqing_140,
            R.drawable.biaoqing_141,
            R.drawable.biaoqing_142,
            R.drawable.biaoqing_143,
            R.drawable.biaoqing_144,
            R.drawable.biaoqing_145,
            R.drawable.biaoqing_146,
            R.drawable.biaoqing_147,
            R.drawable.biaoqing_003,
            R.drawable.biaoqing_004,
            R.drawable.biaoqing_005,
            R.drawable.biaoqing_006,
            R.drawable.biaoqing_007,
            R.drawable.biaoqing_008,
            R.drawable.biaoqing_009,
            R.drawable.biaoqing_010,
            R.drawable.biaoqing_011,
            R.drawable.biaoqing_012,
            R.drawable.biaoqing_014,
            R.drawable.biaoqing_015,
            R.drawable.biaoqing_016,
            R.drawable.biaoqing_017,
            R.drawable.biaoqing_018,
            R.drawable.biaoqing_019,
            R.drawable.biaoqing_020,
            R.drawable.biaoqing_021,
            R.drawable.biaoqing_022,
            R.drawable.biaoqing_023,
            R.drawable.biaoqing_025,
            R.drawable.biaoqing_026,
            R.drawable.biaoqing_027,
            R.drawable.biaoqing_028,
            R.drawable.biaoqing_029,
            R.drawable.biaoqing_030,
            R.drawable.biaoqing_031,
            R.drawable.biaoqing_032,
            R.drawable.biaoqing_033,
            R.drawable.biaoqing_034,
            R.drawable.biaoqing_036,
            R.drawable.biaoqing_037,
            R.drawable.biaoqing_038,
            R.drawable.biaoqing_039,
            R.drawable.biaoqing_040,
            R.drawable.biaoqing_041,
            R.drawable.biaoqing_042,
            R.drawable.biaoqing_043,
            R.drawable.biaoqing_044,
            R.drawable.biaoqing_045,
            R.drawable.biaoqing_047,
            R.drawable.biaoqing_048,
            R.drawable.biaoqing_049,
            R.drawable.biaoqing_050,
            R.drawable.biaoqing_051,
            R.drawable.biaoqing_052,
            R.drawable.biaoqing_053,
            R.drawable.biaoqing_054,
    };

}
