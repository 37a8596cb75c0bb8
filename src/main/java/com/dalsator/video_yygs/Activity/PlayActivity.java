/*
 * Runs the playback screen for one title: the title's source lines and episodes are shown in two
 * horizontal lists, and the chosen episode is played in a video view with a danmaku overlay.
 * initData creates the presenter and the player, fills sourceList and gatherList through
 * loadSources, then restoreHistory picks a saved line, episode and position and calls playCurrent.
 * playCurrent either plays the episode URL directly or sends it to the presenter for parsing; the
 * parsed result comes back through onMessage with code 1, and danmaku data comes back through
 * onSuccess with code 3. Selection state lives in sourceIndex, episodeIndex and progressSeconds,
 * and every play path passes through playCurrent and then playUrl. onPause saves history entries
 * that restoreHistory reads on the next visit.
 */
package com.dalsator.video_yygs.Activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalsator.video_yygs.Adapter.PlayNumAdapter;
import com.dalsator.video_yygs.Adapter.PlayptAdapter;
import com.dalsator.video_yygs.Base.BaseActivity;
import com.dalsator.video_yygs.Bean.DetailBean;
import com.dalsator.video_yygs.Bean.EpisodeBean;
import com.dalsator.video_yygs.Bean.FavoriteItem;
import com.dalsator.video_yygs.Bean.HistoryBean;
import com.dalsator.video_yygs.Bean.InfoBean;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Interface.OnClickDetailItemListener;
import com.dalsator.video_yygs.Interface.OnClickItemListener;
import com.dalsator.video_yygs.Interface.OnStrInterCallBack;
import com.dalsator.video_yygs.MVP.PublicPersenter;
import com.dalsator.video_yygs.MVP.PublicView;
import com.dalsator.video_yygs.R;
import com.dalsator.video_yygs.Util.FavoriteStore;
import com.dalsator.video_yygs.Util.HistoryCache;
import com.dalsator.video_yygs.Util.LogUtil;
import com.dalsator.video_yygs.Util.PermissionHelper;
import com.dalsator.video_yygs.Util.ProxyChecker;
import com.dalsator.video_yygs.Util.SourceParser;
import com.dalsator.video_yygs.Util.StringUtil;
import com.dalsator.video_yygs.Util.ThemeUtil;
import com.dalsator.video_yygs.Util.ToastUtil;
import com.dalsator.video_yygs.View.AdItemView;
import com.dalsator.video_yygs.View.MyDanmakuView;
import com.dalsator.video_yygs.View.gl.RenderViewFactory;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import xyz.doikki.videocontroller.Interface.OnNextListener;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.PrefsUtil;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class PlayActivity extends BaseActivity implements PublicView, OnClickDetailItemListener {
    @BindView(R.id.exo_play)
    VideoView yygPlayer;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.ad)
    AdItemView ad;
    @BindView(R.id.itd)
    TextView itd;
    @BindView(R.id.ru)
    TextView score;
    @BindView(R.id.player)
    TextView player;
    @BindView(R.id.rus)
    LinearLayout scoreLayout;
    @BindView(R.id.a)
    View adView;
    @BindView(R.id.c)
    LinearLayout controlsBar;
    @BindView(R.id.d)
    RelativeLayout topBar;
    @BindView(R.id.e)
    RelativeLayout bottomBar;
    @BindView(R.id.n)
    RelativeLayout danmakuBar;
    @BindView(R.id.selectNum)
    TextView selectNum;
    @BindView(R.id.recyclerNum)
    RecyclerView recyclerNum;
    @BindView(R.id.danm_txt)
    TextView danmTxt;
    @BindView(R.id.danm_No)
    ImageView danmNo;
    @BindView(R.id.dm_layout)
    LinearLayout dmLayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.download)
    LinearLayout download;
    @BindView(R.id.collect)
    LinearLayout collect;
    @BindView(R.id.route)
    LinearLayout route;
    @BindView(R.id.screen)
    LinearLayout screen;
    @BindView(R.id.share)
    LinearLayout share;
    public StandardVideoController videoController;
    public MyDanmakuView danmakuView;
    public List<EpisodeBean> sourceList;
    public DetailBean.ListBean detail;
    public PublicPersenter presenter;
    public PlayptAdapter sourceAdapter;
    public PlayNumAdapter episodeAdapter;
    /**
     * Zero-based position of the selected line in sourceList.
     */
    public int sourceIndex;
    /**
     * Zero-based episode position within the selected line; restoreHistory and onPause convert it
     * to and from the one-based number kept in history.
     */
    public int episodeIndex;
    /**
     * Resume point in seconds. playUrl prefers it over the skip-start setting, and it is cleared
     * to 0 when the user picks an episode or moves to the next one.
     */
    public long progressSeconds;
    public int seekOffset;

    public List<EpisodeBean.GatherListBean> gatherList = new ArrayList<>();
    /**
     * Set by playCurrent and cleared by handleJiexi when a matching parse entry takes over; if it
     * is still set afterwards, playCurrent plays the raw episode URL.
     */
    public boolean isPlayPending;
    public boolean canSearch = true;
    /**
     * Time in milliseconds of the last accepted line switch, used by sourceItemListener to
     * throttle switches.
     */
    public long lastSwitchTime = 0L;
    public static final long SWITCH_INTERVAL_MS = 3000L;


    public SelectNumFragment selectNumFragment = new SelectNumFragment();
    public SearchFragment searchFragment = new SearchFragment();
    /**
     * Throttles episode picks: the episode click handler clears it and re-sets it after 3000 ms.
     */
    public boolean canSelectNum = true;

    /**
     * Switches line at most once per SWITCH_INTERVAL_MS. With a switch at t=0, a tap at 2000 ms
     * gets the toast and a tap at 3500 ms is accepted. The current position is kept in
     * progressSeconds, so the new line resumes at the same point, and gatherList is refilled
     * before refreshSelection restarts playback.
     */
    public OnClickItemListener sourceItemListener = new OnClickItemListener() {
        @Override
        public void onItemClick(int position, String title) {
            long now = System.currentTimeMillis();
            if (now - lastSwitchTime >= SWITCH_INTERVAL_MS) {
                lastSwitchTime = now;
                sourceIndex = position;
                // Integer division drops the milliseconds, for example 125400 ms gives 125 s.
                progressSeconds = yygPlayer.getCurrentPosition() / 1000;
                gatherList.clear();
                gatherList.addAll(sourceList.get(sourceIndex).getGatherList());
                refreshSelection();
                selectNum.setText("全" + gatherList.size() + "集>");
            } else {
                showToast("不可频繁切换,请稍后！");
            }
        }
    };

    /* ---------- 分享 ---------- */
    public String shareTextTemplate = "我正在观看 %s🍿📺 提供最新热门电影和电视剧，画质清晰，内容丰富。无需付费，随时随地畅享影视盛宴。快来下载一起观看吧！👉  #免费影视 #高清观影";
    public boolean ready = true;
    /**
     * Last URL and type handed to playUrl.
     */
    public String playUrl;
    public String playType;
    public JSONArray jsonArray = null;
    public final void resetSearchFlag() {
        canSearch = true;
    }
    @Override
    public int intiLayout() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //保持布局稳定
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 黑色状态栏
        getWindow().setStatusBarColor(Color.parseColor("#FF000000"));
        // The navigation bar takes the theme's app_background colour, while the status bar above
        // is fixed to black.
        getWindow().setNavigationBarColor(ThemeUtil.resolveThemeColor(mContext, R.attr.app_background));
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerNum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Posted so it runs after the view has layout params to resize.
        yygPlayer.post(this::adjustVideoHeight);
        // Titles chosen in the search sheet come back through onDetailItemClick.
        searchFragment.setDetailClickListener(this);
        showToast("提示：请勿相信视频中的轮播广告，远离赌毒！！");
        refreshPlayerLabel();
    }

    /**
     * Sets a 16:9 height from the full screen width. For a width of 1080 px: 1080 / 1920 * 1080 =
     * 607.5, stored as 607.
     */
    public final void adjustVideoHeight() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) yygPlayer.getLayoutParams();
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        lp.height = (int) (width / 1920f * 1080);
        yygPlayer.setLayoutParams(lp);
    }

    /**
     * The order matters: initPlayer builds the controller that handleJiexi and playUrl use,
     * loadSources builds the lists and adapters, and restoreHistory needs both before it starts
     * playback.
     */
    @Override
    public void initData() {
        // skipStartSeconds and skipEndSeconds come from stored preferences and default to 0.
        VodControlView.skipStartSeconds = (int) PrefsUtil.get(this, PrefsUtil.KEY_SKIP_START, 0);
        VodControlView.skipEndSeconds = (int) PrefsUtil.get(this, PrefsUtil.KEY_SKIP_END, 0);

        presenter = new PublicPersenter(this, mContext);
        initPlayer();
        // The title arrives as a serializable extra under "deta"; every later step reads from it.
        detail = (DetailBean.ListBean) getIntent().getSerializableExtra("deta");
        name.setText(detail.getVod_name());
        text.setText(detail.getVod_year() + "·" + detail.getVod_area() + "·" + detail.getVod_lang());
        loadSources();
        score.setText(detail.getVod_douban_score());
        restoreHistory();
    }

    /**
     * Stores the current URL in com.nesp.android.cling.a.b and pauses playback before opening
     * ScreenFragment.
     */
    public final void castScreen() {
        com.nesp.android.cling.a.b = yygPlayer.getmUrl();
        yygPlayer.pause();
        new ScreenFragment().show(getSupportFragmentManager(), "");
    }

    /**
     * Handles every clickable control on the page. The ads id is accepted but does nothing, and
     * any id without a case shows a toast.
     */
    @OnClick({R.id.rus, R.id.itd, R.id.dm_layout, R.id.xl, R.id.route, R.id.player, R.id.selectNum, R.id.download,
            R.id.screen, R.id.collect, R.id.share, R.id.danm_No, R.id.ads})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ads:
                break;
            case R.id.collect:
                // Stores the current title's picture, name, actor, remarks, year, source URL and
                // id as a new favourite.
                FavoriteStore store = new FavoriteStore(this);
                store.add(new FavoriteItem(detail.getVod_pic(), detail.getVod_name(), detail.getVod_actor(), detail.getVod_remarks(),detail.getVod_year(), detail.getCjUrl(), detail.getVod_id()));
                showToast("收藏成功！");
                break;
             // The toggle also writes the "danmu" preference that initPlayer reads on the next
             // start.
             case R.id.danm_No:if (danmakuView == null) {
                // initPlayer returns before making the danmaku view under a proxy
                break;
            } else if (danmakuView.isShown()) {
                danmakuView.hide();
                danmTxt.setVisibility(View.GONE);
                danmNo.setImageResource(R.mipmap.danmu);
                PrefsUtil.put(mContext, "danmu", false);
            } else {
                danmakuView.show();
                danmTxt.setVisibility(View.VISIBLE);
                danmNo.setImageResource(R.mipmap.danmus);
                PrefsUtil.put(mContext, "danmu", true);
            }
            break;
            case R.id.dm_layout:
                showEditDialog();
                break;
            case R.id.download:
                 onDownloadClick();
                break;
            case R.id.itd:
                IntroduceFragment introduceFragment = new IntroduceFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", detail);
                introduceFragment.setArguments(bundle);
                introduceFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.player:
                // Toggles between the Ijk factory and com.ylx.media3.a, then replays from the
                // saved second. The button stays disabled for 10 s; while it is disabled,
                // handleJiexi does not replace the factory, so the manual choice holds for the
                // replay.
                yygPlayer.pause();
                player.setEnabled(false);
                progressSeconds = yygPlayer.getCurrentPosition() / 1000;
                if (yygPlayer.getmPlayerFactory() instanceof com.ylx.media3.a) {
                    yygPlayer.setPlayerFactory(new xyz.doikki.videoplayer.ijk.IjkPlayerFactory());
                    player.setText("播放器:Ijk 切换>");
                } else if (yygPlayer.getmPlayerFactory() instanceof xyz.doikki.videoplayer.ijk.IjkPlayerFactory) {
                    yygPlayer.setPlayerFactory(new com.ylx.media3.a());
                    player.setText("播放器:Exo 切换>");
                }
                playCurrent();
                // Re-enables the player button after 10000 ms.
                new Handler().postDelayed(this::enablePlayer, 10000);
                break;
            case R.id.route:
                showSearch(1);
                break;
            case R.id.screen:
               toggleScreen();
                break;
            case R.id.selectNum:
                showSelectNum(1);
                break;
            case R.id.share:
                ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
                Bundle bundle1  = new Bundle();
                bundle1.putString("txt",String.format(shareTextTemplate, detail.getVod_name()));
                shareDialogFragment.setArguments(bundle1);
                shareDialogFragment.show(getSupportFragmentManager(), "");
                break;
            // Opens the line list; a pick there goes through sourceItemListener, the same listener
            // the line list on the page uses.
            case R.id.xl:
                ResourceFragment rf = new ResourceFragment();
                rf.sources = sourceList;
                rf.listener = sourceItemListener;
                rf.show(getSupportFragmentManager(), "resourceFragment");
                break;
            default:
                showToast("暂未开放");
        }
    }

    /**
     * Opens the download sheet with the title's download URL and name; if there is no download
     * URL, a toast is shown.
     */
    public void download() {
        if(!StringUtil.isEmpty(detail.getVod_down_url())){
            DownloadFragment fragment = new DownloadFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", detail.getVod_down_url());
            bundle.putSerializable("name", detail.getVod_name());
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "");
        }else {
            showToast("该线路不支持下载,请返回选择其他线路！");
        }

    }

    /**
     * Asks for permission first; the answer arrives in onRequestPermissionsResult and does not
     * start the download itself.
     */
    public void onDownloadClick() {
        if (!PermissionHelper.hasPermission(this)) {
            PermissionHelper.requestPermission(this);
        } else {
            download();
        }
    }

    /**
     * Sets the button text to match whichever factory the player currently holds; a factory of any
     * other class leaves the text unchanged.
     */
    public void refreshPlayerLabel() {
        if (yygPlayer.getmPlayerFactory() instanceof xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory) {
            player.setText("播放器:Exo 切换>");
        } else if (yygPlayer.getmPlayerFactory() instanceof xyz.doikki.videoplayer.ijk.IjkPlayerFactory) {
            player.setText("播放器:Ijk 切换>");
        } else if (yygPlayer.getmPlayerFactory() instanceof com.ylx.media3.a) {
            player.setText("播放器:Med3 切换");
        }
    }

    /**
     * Brings the icon and label in line with the overlay's visibility after a configuration
     * change. It does nothing when initPlayer exited early and no overlay exists.
     */
    public void updateDanmakuIcon() {
        if (danmakuView == null) {
            return;
        }
        if (danmakuView.isShown()) {
            danmTxt.setVisibility(View.VISIBLE);
            danmNo.setImageResource(R.mipmap.danmus);
        } else {
            danmTxt.setVisibility(View.GONE);
            danmNo.setImageResource(R.mipmap.danmu);
        }
    }

    /**
     * Clears the selected flag on a line and on all of its episodes.
     */
    public static void resetEpisodeClick(EpisodeBean episode) {
        episode.setIsclick(false);
        episode.getGatherList().forEach(gather -> gather.setIsclick(false));
    }

    /**
     * Looks up history by title name. If an entry is found, selects the saved line and episode and
     * sets the resume point; it then marks the selection, refreshes both lists and starts playback
     * through playCurrent.
     */
    public void restoreHistory() {
        HistoryBean historyBean = HistoryCache.find(this, detail.getVod_name());
        if (historyBean != null) {
            String pt = historyBean.getClassTitle();
            int num = historyBean.getNum();
            long epcSecond = historyBean.getProgress();
            showToast("检查到播放历史");
            // The loop keeps the last line whose title matches; if none matches, sourceIndex keeps
            // its current value.
            for (int i = 0; i < sourceList.size(); i++) {
                if (sourceList.get(i).getClassTitle().equals(pt)) {
                    sourceIndex = i;
                }
            }
            gatherList.clear();
            gatherList.addAll(sourceList.get(sourceIndex).getGatherList());
            // History stores a one-based number, so number 3 becomes index 2.
            episodeIndex = num - 1;
            progressSeconds = epcSecond;
            yygPlayer.skipPositionWhenPlay(epcSecond * 1000L);
        }
        sourceList.forEach(e -> PlayActivity.resetEpisodeClick(e));
        // If the saved line or episode no longer exists, the selection falls back to the first
        // episode of the first line.
        try {
            sourceList.get(sourceIndex).setIsclick(true);
            gatherList.get(episodeIndex).setIsclick(true);
        } catch (IndexOutOfBoundsException e) {
            sourceIndex = 0;
            episodeIndex = 0;
            sourceList.get(0).setIsclick(true);
            gatherList.get(episodeIndex).setIsclick(true);
        }
        sourceAdapter.notifyDataSetChanged();
        episodeAdapter.notifyDataSetChanged();
        playCurrent();
    }

    /**
     * The player ad is reloaded on every resume, and only when the init data has the player feed
     * enabled.
     */
    @Override
    public void onResume() {
        super.onResume();
        ad.removeAllViews();
        if (InitModel.getInstance().getInfoData() != null && InitModel.getInstance().getInfoData().isEnablePlayerFeed()) {
            ad.loadAd(this);
        }
        yygPlayer.resume(); // Activity 恢复可见时直接恢复播放器
    }

    /**
     * 依次遍历当前源分组下的所有解析列表，找到与当前播放源匹配的条目后再决定播放方式。
     */
    public void playCurrent() {
        Log.d("exoPlay",  "" + VodControlView.skipStartSeconds);
        // While a proxy is active, nothing is released or played.
        if (ProxyChecker.isProxyActive(this)) {
            ToastUtil.showShortToast(this, "请关闭代理或VPN...");
            return;
        }
        // The previous stream is released before a new one is chosen.
        yygPlayer.release();
        isPlayPending = true;
        // 越界保护
        //源
        if (sourceIndex > sourceList.size() - 1) sourceIndex = 0;
        //剧集
        if (episodeIndex > sourceList.get(sourceIndex).getGatherList().size() - 1) {
            // When the line has fewer episodes than episodeIndex needs, playback falls back to the
            // first episode and marks it.
            episodeIndex = 0;
            gatherList.get(episodeIndex).setIsclick(true);
            episodeAdapter.notifyDataSetChanged();
        }
        recyclerNum.scrollToPosition(episodeIndex);
        // 查找匹配的解析条目
        InitModel.getInstance()
                .getInfoBean()
                .getData()
                .getJiexiDataList()
                .forEach(this::handleJiexi);

        // A line whose title equals the configured shading-layer value gets a custom render view
        // factory.
        String shadingLayer = InitModel.getInstance().getInfoData().getShadingLayer();
        if (!StringUtil.isEmpty(shadingLayer) && sourceList.get(sourceIndex).getClassTitle().equals(shadingLayer))
            yygPlayer.setRenderViewFactory(new RenderViewFactory());

        // Danmaku loading starts before the video URL is resolved; its result arrives later
        // through onSuccess.
        loadDanmaku();

        //没有交给解析接口时,直接播放原地址
        if (isPlayPending) {
            // Reached only when no parse entry matched, or when the matching entry had an empty
            // URL.
            playUrl(sourceList.get(sourceIndex).getGatherList().get(episodeIndex).getUrl(), "");
        }
    }

    /**
     * Called once for each parse entry in the init data. An entry applies when its player code
     * contains the current line's title.
     */
    public final void handleJiexi(InfoBean.DataBean.JiexiDataListBean item) {
        Log.e("exoPlay",  JSON.toJSONString(item) + " " + sourceList.get(sourceIndex).getClassTitle());


        if (item.getPlayerCode().contains(sourceList.get(sourceIndex).getClassTitle())) {
            // Without direct concatenation, the entry URL plus the episode URL goes to the
            // presenter for parsing; the result comes back as onMessage with code 1.
            if (!item.isDirectConcat()) {
                isPlayPending = false;
                videoController.setPlayerState(StandardVideoController.PLAYER_PARSING);
                // A disabled player button means the user or the error handler chose a factory
                // within the last 10 s, so that choice is kept.
                if (player.isEnabled()) {
                    // A non-empty player type other than "IJK" selects com.ylx.media3.a; an empty
                    // type or "IJK" selects the Ijk factory.
                    if (!StringUtil.isEmpty(item.getPlayerType())&&!item.getPlayerType().equals("IJK")) {
                        yygPlayer.setPlayerFactory(new com.ylx.media3.a());
                    } else {
                        yygPlayer.setPlayerFactory(new xyz.doikki.videoplayer.ijk.IjkPlayerFactory());
                    }
                }
                // An empty entry URL re-arms isPlayPending, so playCurrent plays the raw episode
                // URL.
                if (StringUtil.isEmpty(item.getUrl())) {
                    isPlayPending = true;
                } else {
                    presenter.parseVideoUrlMobile(item.getUrl() + sourceList.get(sourceIndex).getGatherList().get(episodeIndex).getUrl(), "url", 1);
                }
                refreshPlayerLabel();
            } else {
                // With direct concatenation, the entry URL and the trimmed episode URL are joined
                // and played at once, without parsing.
                isPlayPending = false;
                playUrl(item.getUrl() + sourceList.get(sourceIndex).getGatherList().get(episodeIndex).getUrl().trim(), "");

            }
        }
    }

    public final void enablePlayer() {
        player.setEnabled(true);
    }

    /**
     * Every play path ends here: the start position is set, the URL is loaded with headers, and
     * playback starts.
     */
    public void playUrl(String url, String type) {
        this.playUrl = url;
        this.playType = type;
        Log.e("exoPlay",  progressSeconds + "  " + url);
        // A saved resume position wins over VodControlView.skipStartSeconds. Both are in seconds and are
        // multiplied to milliseconds, so 90 s becomes 90000.
        if (progressSeconds != 0) {
            yygPlayer.skipPositionWhenPlay(progressSeconds * 1000);
        } else if (VodControlView.skipStartSeconds != 0) {
            yygPlayer.skipPositionWhenPlay(VodControlView.skipStartSeconds * 1000);
        }
        // The type argument is sent as a "type" request header next to a fixed User-Agent.
        HashMap<String, String> header = new HashMap<>();
        header.put("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/122.0.0.0 Safari/527.36");
        header.put("type", type);
        yygPlayer.setUrl(url, header);
        // The title shows the one-based episode number, so index 0 is shown as episode 1.
        videoController.setTitleView("第" + (episodeIndex + 1) + "集");
        yygPlayer.start();
    }


    /**
     * Parses the title into lines, drops two excluded line titles, marks the first line, builds
     * both adapters and wires the click handlers. An empty result returns before any adapter is
     * created.
     */
    public void loadSources() {
        sourceList = SourceParser.parse(detail);
        if (StringUtil.isEmpty(sourceList)) return;

        LogUtil.debug(JSON.toJSONString(sourceList));

        // After a removal, i is stepped back so the element that moved into slot i is checked too.
        for (int i = 0; i < sourceList.size(); i++) {
            if (sourceList.get(i).getClassTitle().equals("feifan") || sourceList.get(i).getClassTitle().equals("liangzi")) {
                sourceList.remove(i);
                i--;
            }
        }

        // The episode at episodeIndex is marked if it exists; otherwise the first episode is
        // marked.
        try {
            sourceList.get(0).setIsclick(true);
            sourceList.get(0).getGatherList().get(episodeIndex).setIsclick(true);
        } catch (Exception e) {
            sourceList.get(0).setIsclick(true);
            sourceList.get(0).getGatherList().get(0).setIsclick(true);
        }
        // The episode adapter wraps gatherList itself, so later clear and addAll calls on that
        // list show up after a notify.
        sourceAdapter = new PlayptAdapter(this, sourceList);
        recycler.setAdapter(sourceAdapter);
        episodeAdapter = new PlayNumAdapter(mContext, gatherList);
        recyclerNum.setAdapter(episodeAdapter);
        // Appends rather than replaces, which is why onDetailItemClick clears gatherList first.
        if (!StringUtil.isEmpty(sourceList) && !StringUtil.isEmpty(sourceList.get(0).getGatherList())) {
            gatherList.addAll(sourceList.get(0).getGatherList());
            episodeAdapter.notifyDataSetChanged();
            selectNum.setText("全" + gatherList.size() + "集>");
        }
        sourceAdapter.setClickListener(sourceItemListener);
        episodeAdapter.setClickListener(new OnClickItemListener() {
            @Override
            public void onItemClick(int position, String title) {
                // A picked episode starts from 0, or from the skip-start point in playUrl.
                progressSeconds = 0;
                // Closes the episode sheet if it is showing, then ignores further picks for 3000
                // ms.
                if (canSelectNum) {
                    if (selectNumFragment != null && selectNumFragment.getDialog() != null) {
                        selectNumFragment.dismiss();
                    }
                    canSelectNum = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            canSelectNum = true;
                        }
                    }, 3000);
                    // Only the picked position stays marked.
                    for (int i = 0; i < gatherList.size(); i++) {
                        gatherList.get(i).setIsclick(i == position);
                    }
                    episodeAdapter.notifyDataSetChanged();
                    episodeIndex = position;
                    refreshSelection();
                } else {
                    showToast("不可频繁选集,请稍后再试！");
                }

            }
        });
    }

    /**
     * Builds the danmaku overlay and the video controller and wires the controller and state
     * callbacks. While a proxy is active it returns before any of this, so danmakuView and
     * videoController stay null.
     */
    public void initPlayer() {
        if (ProxyChecker.isProxyActive(this)) {
            ToastUtil.showShortToast(this, "请关闭代理或VPN...");
            return;
        }

        // -------- 弹幕 ---------
        danmakuView = new MyDanmakuView(this);
        // Preference defaults: text size 17, at most 5 lines, speed 0.5.
        danmakuView.setDanmuTextSize((Integer) PrefsUtil.get(this, "ztsize", 17));
        danmakuView.setMaxLines((Integer) PrefsUtil.get(mContext, "qysize", 5));
        danmakuView.setSpeed((Float) PrefsUtil.get(mContext, "qyspeed", 0.5F));
        // The "danmu" preference, true by default, decides whether the overlay starts shown.
        if (!((Boolean)PrefsUtil.get(mContext, "danmu",true))) {
            danmakuView.hide();
            danmTxt.setVisibility(View.GONE);
            danmNo.setImageResource(R.mipmap.danmu);
        } else {
            danmakuView.show();
            danmTxt.setVisibility(View.VISIBLE);
            danmNo.setImageResource(R.mipmap.danmus);

        }
        // -------- 视频控制层 ---------
        videoController = new StandardVideoController(this);
        yygPlayer.setVideoController(videoController);
        // The overlay is added as a controller component, so it is laid out and driven with the
        // controller.
        videoController.addControlComponent(danmakuView);
        videoController.setNextListener(new OnNextListener() {

            @Override
            public void onNextFinished() {
                // Re-reads the three danmaku preferences, so changes made in the controller's
                // settings take effect.
                danmakuView.setDanmuTextSize((Integer)PrefsUtil.get(mContext, "ztsize", 17));
                danmakuView.setMaxLines((Integer)PrefsUtil.get(mContext, "qysize", 5));
                danmakuView.setSpeed((Float)PrefsUtil.get(mContext, "qyspeed", 0.5F));
            }

            @Override
            public void onNext() {
                playNext();
            }

            @Override
            public void setNextInfo(ImageView view, TextView tv2) {
                // Toggle used from inside the controller; it uses the controller's own icons and
                // writes the same "danmu" preference as the page toggle.
                if (danmakuView.isShown()) {
                    danmakuView.hide();
                    tv2.setVisibility(View.GONE);
                    view.setImageResource(R.mipmap.dmss);
                    PrefsUtil.put(mContext, "danmu", false);
                } else {
                    danmakuView.show();
                    view.setImageResource(R.mipmap.dms);
                    tv2.setVisibility(View.VISIBLE);
                    PrefsUtil.put(mContext, "danmu", true);
                }
            }

            @Override
            public void onNextViewClick(View v) {
                // Routes the controller's episode, line and cast buttons to the same actions as
                // the page controls; episode sheet mode 2 is used from here.
                if (v.getId() == xyz.doikki.videocontroller.R.id.xj) {
                    showSelectNum(2);
                } else if (v.getId() == xyz.doikki.videocontroller.R.id.bfy) {
                    ResourceFragment rf = new ResourceFragment();
                    rf.sources = sourceList;
                    rf.listener = sourceItemListener;
                    rf.show(getSupportFragmentManager(), "resourceFragment");
                } else if (v.getId() == xyz.doikki.videocontroller.R.id.screens) {
                    toggleScreen();
                }
            }

            @Override
            public void onNextDismiss() {
                showEditDialog();
            }
        });
        videoController.addDefaultControlComponent(" ", false);
        yygPlayer.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
            private void resetPlayerEnabled() {
                player.setEnabled(true);
            }

            @Override
            public void onPlayerStateChanged(int percent) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                Log.e("onPlayStateChanged", playState + " " + yygPlayer.getSpeed());

                // On prepare, the overlay is moved to the resume point, and the video size is
                // appended to the title, for example "第2集     1920x1080".
                if (playState == VideoView.STATE_PREPARED) {
                    if (progressSeconds != 0)
                        if (danmakuView != null && danmakuView.prepared) {
                            danmakuView.seekTo(progressSeconds * 1000);
                        }
                    videoController.setTitleView(videoController.getTitleView() + "     " + yygPlayer.getVideoSize()[0] + "x" + yygPlayer.getVideoSize()[1]);
                } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    // Playback that reaches the end moves on to the next episode.
                    playNext();
                } else if (playState == VideoView.STATE_SPEED_CHANGED) {
                    // Keeps danmaku speed in step with the playback speed.
                    danmakuView.setSpeed(yygPlayer.getSpeed());
                } else if (playState == VideoView.STATE_ERROR_EXO) {
                    Log.e("onPlayStateChanged", "STATE_ERROR_EXO");
                    // After this error the player switches to the Ijk factory and replays. The
                    // button is disabled for 10 s, so handleJiexi keeps the Ijk factory during the
                    // replay.
                    player.setEnabled(false);
                    new Handler().postDelayed(this::resetPlayerEnabled, 10000);
                    yygPlayer.setPlayerFactory(new xyz.doikki.videoplayer.ijk.IjkPlayerFactory());
                    refreshPlayerLabel();
                    playCurrent();
                }
            }
        });
    }

    /**
     * Mode 1 is used from the page and mode 2 from the controller. The sheet shares the page's
     * adapter and gatherList, so a pick in it goes through the episode click handler.
     */
    public void showSelectNum(int index) {
        selectNumFragment.setLayoutMode(index);
        selectNumFragment.setAdapter(episodeAdapter);
        selectNumFragment.setEpisodes(gatherList);
        selectNumFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Allows one search every 3000 ms; resetSearchFlag re-opens the gate.
     */
    public void showSearch(int index) {
        if (canSearch) {
            canSearch = false;
            new Handler().postDelayed(this::resetSearchFlag, 3000);
            searchFragment.setSelectedIndex(index);
            Bundle b = new Bundle();
            b.putString("name", detail.getVod_name());
            searchFragment.setArguments(b);
            searchFragment.show(getSupportFragmentManager(), "");
        } else {
            showToast("短时间内不可重复搜索,请稍后再试！");
        }
    }

    public void showEditDialog() {
        EditDialogFragment dialog = new EditDialogFragment();
        dialog.show(getSupportFragmentManager(), "");
        // Text entered in the dialog is sent to the overlay as a new danmaku.
        dialog.callBack = new OnStrInterCallBack() {
            @Override
            public void onStrResult(String result, int index) {
                danmakuView.sendDanmaku(result, true);
            }
        };
    }

    /**
     * In full screen, the view returns to portrait and casting starts 300 ms later; otherwise
     * casting starts at once.
     */
    public void toggleScreen() {
        if (yygPlayer.isFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            yygPlayer.stopFullScreen();
            new Handler().postDelayed(this::castScreen, 300);
        } else {
            com.nesp.android.cling.a.b = yygPlayer.getmUrl();
            yygPlayer.pause();
            new ScreenFragment().show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Advances within the current line only and clears the resume point, so the next episode
     * starts from the beginning or the skip-start point.
     */
    public void playNext() {
        progressSeconds = 0;
        if (ProxyChecker.isProxyActive(this)) {
            ToastUtil.showShortToast(this, "请关闭代理或VPN...");
            return;
        }
        // With 12 episodes and episodeIndex 11, 11 + 1 < 12 is false, so the toast is shown.
        int total = sourceList.get(sourceIndex).getGatherList().size();
        // The index moves forward only when there is a next episode; at the end it stays on the last.
        if (episodeIndex + 1 < total) {
            episodeIndex++;
            refreshSelection();
        } else {
            showToast("没有下一集了！");
        }
    }

    /**
     * Marks the selected line and, in every line, the episode at episodeIndex, refreshes both
     * lists and restarts playback through playCurrent.
     */
    public void refreshSelection() {
        for (int i = 0; i < sourceList.size(); i++) {
            sourceList.get(i).setIsclick(sourceIndex == i);
            for (int j = 0; j < sourceList.get(i).getGatherList().size(); j++) {
                sourceList.get(i).getGatherList().get(j).setIsclick(episodeIndex == j);
            }
        }
        sourceAdapter.notifyDataSetChanged();
        episodeAdapter.notifyDataSetChanged();
        // A playing stream is paused and any other stream is released; playCurrent releases the
        // player again in both cases.
        if (yygPlayer.isPlaying()) {
            yygPlayer.pause();
        } else {
            yygPlayer.release();
        }
        playCurrent();
    }

    /**
     * Chooses a danmaku request from the configured danmaku URL. Any exception, such as a missing
     * URL or a missing part after '@', is swallowed so that playback continues without danmaku.
     */
    public void loadDanmaku() {
        try {
            String danmUrl = InitModel.getInstance().getInfoData().getDanmUrl();
            String scId = sourceList.get(sourceIndex).getClassTitle();
            // A URL with '@' holds two parts. Five listed line titles load from the second part
            // with the episode URL; other lines query by title name, episode index and year.
            if (danmUrl.contains("@")) {
                if (scId.equals("qq") || scId.equals("youku") || scId.equals("mgtv") || scId.equals("qiyi") || scId.equals("bilibili")) {
                    presenter.loadDanmuFromUrl(3, danmUrl.split("@")[1], sourceList.get(sourceIndex).getGatherList().get(episodeIndex).getUrl());
                } else {
                    presenter.loadDanmu(danmUrl.split("@")[0], danmUrl.split("@")[1], detail.getVod_name(), episodeIndex, detail.getVod_year());
                }
            } else {
                // Requests with code 3 come back through onSuccess.
                presenter.loadDanmuFromUrl(3, danmUrl, sourceList.get(sourceIndex).getGatherList().get(episodeIndex).getUrl());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Switches to a title picked in the search sheet and reuses the same lists and player.
     */
    @Override
    public void onDetailItemClick(int pos, DetailBean.ListBean item) {
        progressSeconds = yygPlayer.getCurrentPosition() / 1000;
        detail = item;
        name.setText(detail.getVod_name());
        text.setText(detail.getVod_year() + "/" + detail.getVod_area() + "/" + detail.getVod_lang());
        // gatherList is cleared before loadSources, which appends the new title's first-source
        // episodes to it, so the new title starts on its first line.
        gatherList.clear();
        sourceIndex = 0;
        loadSources();
        score.setText(detail.getVod_douban_score());
        playCurrent();

        // The stored skip seconds are read again after the title change.
        VodControlView.skipEndSeconds = (int) PrefsUtil.get(this, PrefsUtil.KEY_SKIP_END, 0);
        VodControlView.skipStartSeconds = (int) PrefsUtil.get(this, PrefsUtil.KEY_SKIP_START, 0);
    }

    /**
     * Code 1 carries the parsed play URL from handleJiexi's request, with the type in extra.
     */
    @Override
    public void onMessage(String message, String extra, int code) {
        if (code == 1) {
            playUrl(message, extra);
        }
    }

    /**
     * Danmaku JSON is parsed on a new thread.
     */
    @Override
    public void onSuccess(String response, int code) {
        if (code == 3) {
            new Thread(() -> parseDanmaku(response)).start();
        }
    }

    /**
     * Stops and releases the current overlay stream, then feeds the "danmuku" array into a new
     * parser. Any failure shows a toast on the main thread.
     */
    public final void parseDanmaku(String response) {
        try {
            danmakuView.stopDanmaku();
            danmakuView.release();
            JSONObject jsonObject = JSON.parseObject(response);
            String danmuku = jsonObject.getJSONArray("danmuku").toJSONString();
            ByteArrayInputStream input = new ByteArrayInputStream(danmuku.getBytes());
            BaseDanmakuParser baseDanmakuParser = danmakuView.createParser(input);
            danmakuView.startDanmaku(baseDanmakuParser);
        } catch (Exception e) {
            new Handler(Looper.getMainLooper()).post(this::showDanmakuError);
        }
    }

    public final void showDanmakuError() {
        showToast("弹幕解析错误！");
    }

    /**
     * A parsing failure is passed to the player as an error.
     */
    @Override
    public void onError(Throwable throwable) {

        dismiss();
        Log.e("onError", "解析失败：：" + throwable.getMessage());
        yygPlayer.onError();
    }

    @Override
    public void showLoading() {
        videoController.showParsing();
    }

    @Override
    public void hideLoading() {
        videoController.hideParsing();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateDanmakuIcon();
    }

    /**
     * Saves history only after more than 10 s of playback, with a one-based episode number and the
     * progress in seconds; restoreHistory reads both back.
     */
    @Override
    public void onPause() {
        super.onPause();
        yygPlayer.pause();
        if (yygPlayer.getCurrentPosition() > 1000 * 10) {
            HistoryBean history = new HistoryBean();
            history.setName(detail.getVod_name());
            history.setClassTitle(sourceList.get(sourceIndex).getClassTitle());
            history.setNum(episodeIndex + 1);
            history.setIcon(detail.getVod_pic());
            history.setProgress(yygPlayer.getCurrentPosition() / 1000);
            history.setVideoId(detail.getVod_id());
            history.setUrl(detail.getCjUrl());
            history.setActor(detail.getVod_actor());
            history.setPlay(detail.getPlay());
            HistoryCache.save(this, history);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initPlayer returns before making the danmaku view under a proxy.
        if (danmakuView != null) danmakuView.stopDanmaku();
        yygPlayer.release();
        ad.destroy();
    }

    /**
     * In full screen, Back only leaves full screen and does not close the page.
     */
    @Override
    public void onBackPressed() {
        if (yygPlayer.isFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            yygPlayer.stopFullScreen();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A granted permission does not start the download here; the user taps download again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the answer to PermissionHelper's own request is handled here.
        if (requestCode == PermissionHelper.REQUEST_CODE) {
            PermissionHelper.handleResult(grantResults);
        }
    }
}
