/*
 * Builds and refreshes the user's profile tab: name, avatar, score and a stored activity count,
 * plus rows that open the collection, settings, ideal, about, account and my-activity screens or
 * start an update check. onCreateView inflates the layout once, keeps it in rootView and has
 * initViews bind the views and listeners and fill them from AppUtils. onResume repeats the name,
 * avatar and count refresh each time the tab resumes, so it relies on initViews having run first.
 * checkUpdate opens a progress dialog that UpdateCheckHandler closes when the reply arrives.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeria.associationorientation.R;
import com.loopj.android.http.AsyncHttpClient;

public class MineFragment extends Fragment implements View.OnClickListener {
    private ImageView accountAvatar;
    private ImageView avatarView;
    /**
     * Created in initViews from the host activity and reused by onResume.
     */
    private ImageFetcher imageLoader;
    private RelativeLayout aboutLayout;
    private RelativeLayout idealLayout;
    /**
     * Last value read from AppUtils.getActivityTimes; a null value is shown as "0".
     */
    private String messageCount;
    private TextView messageCountView;
    private TextView nameView;
    private RelativeLayout myActivityLayout;
    private RelativeLayout myCollectionLayout;
    private View rootView;
    private RelativeLayout settingLayout;
    private TextView subtitleView;
    private RelativeLayout updateLayout;
    private TextView scoreView;

    /**
     * The first call inflates and binds the views. Later calls return the same view tree, so the
     * bound fields and listeners stay valid.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated view, detaching it from its old parent
        if (this.rootView != null) {
            ViewGroup parent = (ViewGroup) this.rootView.getParent();
            if (parent != null) {
                // A view can have only one parent; returning it while still attached would make
                // the container's addView throw IllegalStateException.
                parent.removeView(this.rootView);
            }
        } else {
            // Inflated with no parent so the fragment's container can attach it; initViews must
            // run before any view field is used.
            this.rootView = View.inflate(getActivity(), R.layout.fragment_mine, null);
            initViews(this.rootView);
        }
        return this.rootView;
    }

    /**
     * Looks up every view by id, then fills the profile header and count from AppUtils, then gives
     * each row its click listener.
     */
    private void initViews(View v) {
        this.myCollectionLayout = (RelativeLayout) v.findViewById(R.id.myCollectionLayout);
        this.settingLayout = (RelativeLayout) v.findViewById(R.id.settingLayout);
        this.idealLayout = (RelativeLayout) v.findViewById(R.id.idealLayout);
        this.aboutLayout = (RelativeLayout) v.findViewById(R.id.aboutLayout);
        this.accountAvatar = (ImageView) v.findViewById(R.id.button_account);
        this.nameView = (TextView) v.findViewById(R.id.name);
        this.subtitleView = (TextView) v.findViewById(R.id.subtitle);
        this.avatarView = (ImageView) v.findViewById(R.id.scoreAvatar);
        this.scoreView = (TextView) v.findViewById(R.id.score);
        this.messageCountView = (TextView) v.findViewById(R.id.messageCount);
        this.myActivityLayout = (RelativeLayout) v.findViewById(R.id.myActivityLayout);
        this.updateLayout = (RelativeLayout) v.findViewById(R.id.updateLayout);
        this.myCollectionLayout.setOnClickListener(this);
        this.settingLayout.setOnClickListener(this);
        this.idealLayout.setOnClickListener(this);
        this.aboutLayout.setOnClickListener(this);
        this.accountAvatar.setOnClickListener(this);
        this.imageLoader = new ImageFetcher(getActivity());
        this.myActivityLayout.setOnClickListener(new MineMyActivityListener(this));
        // When getUserInfo returns null, the name, avatar and score keep whatever the layout
        // defines.
        UserProfile u = AppUtils.getUserInfo(getActivity());
        if (u != null) {
            Log.i("u", "" + u.getAvatarUrl());
            if (u.getRealName() != null) {
                this.nameView.setText(u.getRealName() == null ? "" : u.getRealName());
            }
            // Without an avatar URL the default head drawable is set and nothing is loaded.
            if (u.getAvatarUrl() != null) {
                this.imageLoader.displayImage(this.avatarView, u.getAvatarUrl());
            } else {
                this.avatarView.setImageResource(R.drawable.front_default_new_head_icon);
            }
            // Score is an int, so a profile with no score set shows 0.
            this.scoreView.setText(String.valueOf(u.getScore()));
        }
        this.messageCount = AppUtils.getActivityTimes(getActivity());
        // Example: a stored "12" shows 12, and a null count shows "0".
        if (this.messageCount != null) {
            this.messageCountView.setText(this.messageCount);
        } else {
            this.messageCountView.setText("0");
        }
        // Each row gets its own small listener that holds this fragment and either starts an
        // activity from it or calls back into it.
        this.myCollectionLayout.setOnClickListener(new MyCollectionClickListener(this));
        this.settingLayout.setOnClickListener(new SettingClickListener(this));
        this.idealLayout.setOnClickListener(new IdealClickListener(this));
        this.aboutLayout.setOnClickListener(new AboutClickListener(this));
        this.accountAvatar.setOnClickListener(new AccountSettingClickListener(this));
        this.updateLayout.setOnClickListener(new CheckUpdateClickListener(this));
    }

    /**
     * Opens a progress dialog, then sends the update request. UpdateCheckHandler closes the dialog
     * in both its success and failure callbacks, so both must keep doing so.
     */
    protected void checkUpdate() {
        AsyncHttpClient client = new AsyncHttpClient();
        // 15000 ms, so a server that never answers ends in onFailure after about 15 seconds
        // instead of leaving the dialog open.
        client.setTimeout(15000);
        AppUtils.showProgressDialog(getActivity(), "检查最新版本中。。。");
        // The activity is passed as the request context, which the client library uses to group
        // requests for cancellation.
        client.get(getActivity(), "http://app.example/ZSYX_APP/webapp/checkUpdates.do", new UpdateCheckHandler(this));
    }

    public void onClick(View v) {
    }

    /**
     * Runs on every return to the tab, so changes made on other screens show up. nameView and
     * imageLoader already exist because onCreateView runs before onResume.
     */
    public void onResume() {
        super.onResume();
        Log.i("onResume()", "+onResume");
        UserProfile u = AppUtils.getUserInfo(getActivity());
        if (u != null) {
            this.nameView.setText(u.getRealName());
            Log.i("onResume()", "" + u.getAvatarUrl());
            // Unlike initViews, this passes the avatar URL even when it is null, leaving that case
            // to ImageFetcher.displayImage.
            this.imageLoader.displayImage(this.avatarView, u.getAvatarUrl());
        }
        this.messageCount = AppUtils.getActivityTimes(getActivity());
        if (this.messageCount != null) {
            this.messageCountView.setText(this.messageCount);
        } else {
            this.messageCountView.setText("0");
        }
    }
}
