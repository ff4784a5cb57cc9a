/*
 * Shows one remote file's name, size and type icon, and either downloads it into the Download
 * folder of external storage or opens an existing copy with another app. ARouter injects fileUrl,
 * fileName and fileSize in initViews. initViews then decides whether the file already exists,
 * should download at once, or waits for a tap on the button bound to onViewClicked.
 * DownloadPresenter does the transfer and reports back through onDownloadProgress,
 * showDownloadError and showDownloadFailure, and the downloaded flag decides whether the next tap
 * opens or downloads. A JSON map from extension to MIME type, loaded in the background, sets the
 * type of the view intent.
 */
package cn.net.vellazo.portal.module.circle.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.base.GfanBaseActivity;
import cn.net.vellazo.portal.presenter.DownloadPresenter;
import cn.net.vellazo.portal.presenter.DownloadView;
import cn.net.vellazo.portal.utils.GetJsonDataUtil;
import cn.net.vellazo.portal.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.iswsc.colorarcprogressbar.CircleProgressView;
import com.netease.nim.uikit.common.util.file.FileUtil;

import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@Route(path = "/app/download_file")
public class DownloadActivity extends GfanBaseActivity<DownloadView, DownloadPresenter> implements DownloadView {
    ImageView downloadFileIconIV;
    TextView downloadFileNameTV;
    TextView downloadFileSizeTV;
    TextView downloadTV;
    CircleProgressView mCircleProgressView;
    /**
     * Filled by ARouter.inject in initViews, so these fields are unset before that call.
     */
    @Autowired
    String fileUrl;
    @Autowired
    long fileSize;
    @Autowired
    String fileName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_file;
    }

    /**
     * Maps extensions to MIME types; it is null until loadContentTypes delivers it.
     */
    private HashMap<String, String> mimeTypes;


    /**
     * When true, a tap on the button opens the local file; when false, it starts a download.
     * initViews sets it when the file exists, showDownloadError sets it, and showDownloadFailure
     * clears it.
     */
    boolean downloaded = false;

    /**
     * Returns true only when both storage permissions are already held. Otherwise it triggers a
     * permission request and returns false, and the download resumes from onPermissionsGranted.
     */
    private boolean checkStoragePermission() {
        String[] needPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (checkPermissions(needPermissions)) {
            return true;
        }
        requestPermission(needPermissions, "示例应用需要存储权限来保存文件");
        return false;
    }

    /**
     * Both paths are canonicalised, so "." and ".." segments and symbolic links are resolved
     * before the prefix test, and the trailing separator makes the Download folder itself fail.
     * For example, fileName "a.pdf" gives "<root>/Download/a.pdf", which passes, while "../a.pdf"
     * resolves to "<root>/a.pdf", which fails. Any IOException counts as outside.
     */
    private boolean isInDownloadDir(String path) {
        try {
            String base = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download").getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * The map is delivered on the main thread. Until it arrives, or if reading fails,
     * createViewIntent falls back to the "*&#47;*" type.
     */
    private void loadContentTypes() {
        Observable.create(new ObservableOnSubscribe<HashMap<String, String>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<HashMap<String, String>> emitter) throws Exception {
                // Parses a JSON array whose entries are objects with "key" and "value"; when a key
                // repeats, the last value wins.
                GetJsonDataUtil jsonData = new GetJsonDataUtil();
                String jsonStr = jsonData.getJson(DownloadActivity.this,"contentType.json");
                JSONArray list = new JSONArray(jsonStr);
                HashMap<String, String> contentTypes = new HashMap<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject jomMap = list.optJSONObject(i);
                    contentTypes.put(jomMap.optString("key"), jomMap.optString("value"));
                }
                emitter.onNext(contentTypes);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HashMap<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HashMap<String, String> contentTypes) {
                        mimeTypes = contentTypes;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, mimeTypes stays null.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected DownloadPresenter initPresenter() {
        return new DownloadPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // inject must run before fileName, fileSize and fileUrl are used below.
        ARouter.getInstance().inject(this);
        ImmersionBar config = ImmersionBar.with(mContext);
        config.statusBarDarkFont(true);
        config.init();
        updateFileIcon();
        downloadFileNameTV.setText(fileName);
        downloadFileSizeTV.setText(FileUtil.formatFileSize(fileSize));
        // The local copy is looked up by fileName under the Download folder, the same path that
        // onViewClicked and onPermissionsGranted build.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + fileName;
        File file = new File(filePath);
        boolean inDownloadDir = isInDownloadDir(filePath);
        // There are three outcomes. A path outside the Download folder does nothing. A missing
        // file under 1 MiB (1024 * 1024 = 1,048,576 bytes) downloads at once if permission is
        // held, while a larger one waits for a tap. An existing file sets downloaded and relabels
        // the button to open it.
        if (!inDownloadDir || !file.exists()) {
            if (inDownloadDir && fileSize < 1024 * 1024) {
                if (checkStoragePermission()) {
                    mPresenter.startDownload(fileUrl, fileName);
                    downloadTV.setVisibility(View.GONE);
                }
            }
        } else {
            downloaded = true;
            downloadTV.setText(R.string.other_app_open);
        }
        Log.i("pqr",String.format("filePath =  %s exists = %s",filePath,file.exists()));
        loadContentTypes();
    }


    private void updateFileIcon() {
        String extensionName = FileUtil.getExtensionName(fileName);
        int iconRes;
        // Lower-casing lets "PDF" and "pdf" reach the same case, and any unlisted extension falls
        // to the default icon.
        switch (extensionName.toLowerCase()) {
            case "pdf":
                iconRes = R.drawable.ic_download_doc;
                break;
            case "pof":
                iconRes = R.drawable.ic_download_image;
                break;
            case "pom":
                iconRes = R.drawable.ic_download_pdf;
                break;
            case "ppt":
            case "pptx":
                iconRes = R.drawable.ic_download_ppt;
                break;
            case "txt":
                iconRes = R.drawable.ic_download_txt;
                break;
            case "doc":
            case "docx":
                iconRes = R.drawable.ic_download_apk;
                break;
            case "rar":
            case "tar":
            case "gzip":
            case "jar":
            case "zip":
            case "iso":
            case "7z":
                iconRes = R.drawable.ic_download_zip;
                break;
            case "xlsx":
            case "xls":
                iconRes = R.drawable.ic_download_video;
                break;
            default:
                iconRes = R.drawable.ic_download_audio;
        }
        downloadFileIconIV.setImageResource(iconRes);
    }

    public Intent createViewIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File dest = new File(path);
        Uri contentUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //适配7.0  getPackageName()+".fileprovider"  即为xml文件中provider标签中的authorities属性
            contentUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", dest);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            contentUri = Uri.fromFile(dest);
        }
        String mimeType = "*/*";
        if (mimeTypes != null) {
            String contentType = mimeTypes.get(FileUtil.getExtensionName(path));
            if (!TextUtils.isEmpty(contentType)) {
                mimeType = contentType;
            }
        }
        intent.setDataAndType(contentUri, mimeType);
        return intent;
    }

    /**
     * startActivity throws when no app handles the intent; onViewClicked catches that and shows a
     * toast.
     */
    public void openDownloadedFile(String path) {
        startActivity(createViewIntent(path));
    }

    @Override
    public void showDownloadError(String error) {
        // After an error, the button is relabelled to open the file and downloaded is set, so the
        // next tap tries to open the file rather than download it again.
        downloaded = true;
        mCircleProgressView.setVisibility(View.GONE);
        downloadTV.setVisibility(View.VISIBLE);
        downloadTV.setText(R.string.other_app_open);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its running work once the activity is gone.
        mPresenter.disposeAll();
    }

    @Override
    public void onDownloadProgress(int progress) {
        // The progress ring takes the button's place while the download runs.
        mCircleProgressView.setProgress(progress);
        mCircleProgressView.setVisibility(View.VISIBLE);
        downloadTV.setVisibility(View.GONE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        Log.i("pqr", "requestCode = " + requestCode);
        // Retries the download after a permission grant, using the same folder check; this path
        // does not recheck the size or whether the file exists.
        if (isInDownloadDir(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + fileName)
                && checkStoragePermission()) {
            mPresenter.startDownload(fileUrl, fileName);
            downloadTV.setVisibility(View.GONE);
        }
    }

    public void onViewClicked() {
        String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/" + fileName;
        // For a path outside the Download folder, the tap does nothing.
        if (!isInDownloadDir(downloadPath)) {
            return;
        }
        if (downloaded) {
            try {
                openDownloadedFile(downloadPath);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.showGfanToast(this, "未找到打开文件的应用程序").show();
            }
        } else if (checkStoragePermission()) {
            mPresenter.startDownload(fileUrl, fileName);
        }
    }

    @Override
    public void showDownloadFailure(String reason) {
        // Clearing downloaded and showing the button again lets the next tap retry the download.
        downloaded = false;
        mCircleProgressView.setVisibility(View.GONE);
        downloadTV.setVisibility(View.VISIBLE);
    }
}
