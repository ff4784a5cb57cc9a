/*
 * Shows one image, loaded from the "url" argument, with a check box over it whose starting state
 * comes from the "isChecked" argument. Tapping the image flips the box, and every change to
 * checked posts a CECategoryImgEB on the default EventBus for any subscriber to handle.
 * getCheckBox lets the host read or change the box after the view exists. The other lifecycle
 * overrides only call super, wrapped in ActivityInfo tracing calls.
 */
package cn.net.vellazo.portal.module.circle.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.net.vellazo.portal.R;
import cn.net.vellazo.portal.eventbus.CECategoryImgEB;
import cn.net.vellazo.portal.widget.glide.GlideUtils;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class CECategoryImgFragment extends Fragment {

    /**
     * Read from the "url" argument in setArguments and handed to GlideUtils in onCreateView; stays
     * null if the key or the bundle is missing.
     */
    private String url;
    /**
     * Starting state for the check box, read once from the arguments. It is not updated when the
     * user toggles the box, so a recreated view shows the argument value again.
     */
    private boolean isChecked;
    /**
     * Assigned in onCreateView, so it is null before the view is first created.
     */
    private CheckBox checkBox;
    /**
     * Kept from onAttach for the image load in onCreateView.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void setArguments(@Nullable Bundle args) {
        // Arguments are parsed as soon as they are set, so url and isChecked are ready before any
        // view is built; a null bundle leaves them at null and false.
        super.setArguments(args);
        if (args != null) {
            url = args.getString("url");
            isChecked = args.getBoolean("isChecked");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // Inflated without a parent, so the layout_ attributes on the XML root are not applied
        // until a container adds the view.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.circle_edit_category_fragment_item, null);
        ImageView imageView = layout.findViewById(R.id.imageView);
        checkBox = layout.findViewById(R.id.checkBox);
        // The starting state is applied before the listener is attached, so restoring a checked
        // box does not post an event.
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This parameter hides the field of the same name. Only a change to checked posts
                // the event; unchecking posts nothing.
                if (isChecked) {
                    EventBus.getDefault().post(new CECategoryImgEB());
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, CECategoryImgFragment.class);
                // Each setChecked here fires the listener above, so tapping an unchecked image
                // both checks it and posts the event.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                } else {
                    checkBox.setChecked(true);
                }
            }
        });
        GlideUtils.loadImage(context, url, imageView);
        ActivityInfo.endTraceFragment(getClass().getName());
        return layout;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        ActivityInfo.startOnActivityCreated(getActivity(), getClass().getName());
        super.onActivityCreated(savedInstanceState);
        ActivityInfo.endOnActivityCreated(getActivity(), getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getActivity(), this);
    }

    @Override
    public void onDestroyView() {
        ActivityInfo.startOnDestroyView(getActivity(), getClass().getName());
        super.onDestroyView();
        ActivityInfo.endOnDestroyView(getActivity(), getClass().getName());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseFragment(getActivity(), this);
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getActivity(), this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike the other hooks, the tracing call here runs only after super and has no start/end
        // pair.
        ActivityInfo.stopActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ActivityInfo.startOnViewCreated(getActivity(), getClass().getName());
        super.onViewCreated(view, savedInstanceState);
        ActivityInfo.endOnViewCreated(getActivity(), getClass().getName());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
    }
}
