package com.dalsator.video_yygs.MVP;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.dalsator.signin.rxhttp.Interface.HttpCallBack;
import com.dalsator.signin.rxhttp.Network.HttpUtil;
import com.dalsator.video_yygs.Bean.InitModel;
import com.dalsator.video_yygs.Net.ApiEndpoints;
import com.dalsator.video_yygs.Util.DanmuParser;
import com.dalsator.video_yygs.Util.ProxyChecker;
import com.dalsator.video_yygs.Util.StringUtil;
import com.dalsator.video_yygs.Util.ToastUtil;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.HashMap;
import java.util.List;

/**
 * Every network method first refuses to run while a proxy or VPN is detected, apart from the list,
 * comment, item, featured, type-list and guestbook loaders. Results go back through view.onSuccess
 * with an integer tag that tells the view which request answered.
 */
public class PublicPersenter {
    public Context context;
    public PublicView view;
    public int requestSerial=0;
    public PublicPersenter(PublicView view,Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The list request is sent only when the global data URL is configured. Otherwise a toast asks
     * the user to check the backend config.
     */
    @Deprecated
    public void loadListFromConfig() {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }
        HttpParams params = new HttpParams();
        params.put("ac", "list");
        if (InitModel.getInstance().getInfoData()!=null
                && !InitModel.getInstance().getInfoData().getGlobalVideoDataUrl().equals("")) {
            String url = InitModel.getInstance().getInfoBean().getData().getGlobalVideoDataUrl();
            GetRequest request = new GetRequest(url);
            request.params.put(params);
            request.execute(new CallBack<String>() {
                @Override
                public void onCompleted() {
                    view.hideLoading();
                }

                @Override
                public void onError(ApiException e) {
                    view.onError(new Throwable(e));
                }

                @Override
                public void onStart() {
                    view.showLoading();
                }

                @Override
                public void onSuccess(String response) {
                    view.onSuccess(response,0);
                }
            });
        }
        else {
            Toast.makeText(context,"请检查后台配置是否完善",Toast.LENGTH_SHORT).show();
        }
    }

    @Deprecated
    public void loadDetailPage(String type, int page,String year) {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("ac", "detail");
        params.put("t", type);
        params.put("year", year);
        params.put("pg",""+page);
        // Unlike loadListFromConfig, there is no null or empty check on the configured URL here.
        String url=InitModel.getInstance().getInfoBean().getData().getGlobalVideoDataUrl();
        GetRequest request = new GetRequest(url);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                view.onError(new Throwable(e));
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.onSuccess(response,1);
            }
        });
    }

    /**
     * This sends ac and ids as parameters only when the endpoint has neither in its text.
     * Otherwise ids is appended to the end, so such an endpoint must end with its ids= parameter.
     */
    public void loadVideoDetail(String ids, int i) {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }
        view.showLoading();
        HttpParams params = new HttpParams();
        String url = ApiEndpoints.appfoxVodPath;
        // URLs that already carry the query only need the ids appended
        if (!url.contains("ac") && !url.contains("ids")) {
            params.put("ac", "detail");
            params.put("ids", ids);
        } else {
            url = url + ids;
        }
        GetRequest request = new GetRequest(url);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            // A network error hides the loader and reaches the view.
            @Override
            public void onError(ApiException e) {
                view.hideLoading();
                view.onError(new Throwable(e));
            }

            @Override
            public void onStart() {}

            @Override
            public void onSuccess(String response) {
                view.hideLoading();
                // A "closed" body is turned into an error telling the user to enable the CMS open
                // API.
                if (response.equals("closed")) {
                    view.onError(new Throwable("请检查CMS开放API是否为开启状态"));
                } else {
                    view.onSuccess(response, i);
                }
            }
        });
    }

    /**
     * When url1 holds two templates joined by '@', the part before '@' is the by-name form, and
     * loadDetailById uses the part after it. A URL with a {vodName} placeholder gets the name
     * inlined, and {vodId} is blanked. Otherwise the standard ac=detail&wd=name query is sent.
     */
    public void loadDetailByName(String url1, int i,String name) {
        String url = url1;
        if (url.contains("@")) {
            url = url.split("@")[0];
        }
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        HttpParams params = new HttpParams();
        if (url.contains("{vodName}")) {
            url = url.replace("{vodName}", name).replace("{vodId}", "");

        } else {
            params.put("ac", "detail");
            params.put("wd", name);
        }

        HttpUtil.request(context, url, params, new HttpCallBack() {
            @Override
            public void onFinish() {
                view.hideLoading();
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onError(String str) {
                view.onError(new Throwable(str));
            }

            @Override
            public void onSuccess(String response) {
                // A "closed" body is dropped without calling the view.
                if (!response.equals("closed")) {
                    view.onSuccess(response, i);
                }
            }
        });
    }

    /**
     * This uses the segment after '@'. A URL ending in '@' yields a one-element split, so index 1
     * throws ArrayIndexOutOfBoundsException.
     */
    public void loadDetailById(String url1, String vodId, int i) {
        String url = url1;
        if (url.contains("@")) {
            url = url.split("@")[1];
        }
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        HttpParams params = new HttpParams();
        // {vodName} is blanked so that a template carrying both placeholders still forms a single
        // id lookup.
        if (url.contains("{vodId}")) {
            url = url.replace("{vodName}", "").replace("{vodId}", vodId);

        } else {
            params.put("ac", "detail");
            params.put("ids", vodId);
        }
        HttpUtil.request(context, url, params, new HttpCallBack() {
            @Override
            public void onFinish() {
                view.hideLoading();
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onError(String str) {
                view.onError(new Throwable(str));
            }

            @Override
            public void onSuccess(String response) {

                view.onSuccess(response,i);

            }
        });
    }

    /**
     * This follows the same '@' and {vodName} rules as loadDetailByName.
     */
    public void searchVideo(String urlt, int i, String s) {
        String url=urlt;
        if (url.contains("@")) {
            url = url.split("@")[0];
        }
        if (ProxyChecker.isProxyActive(context)) {
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }
        // Told before substitution: a template URL gets the name inlined instead of ac and wd.
        boolean template = url.contains("{vodName}");
        if (template) {

            url = url.replace("{vodName}", s).replace("{vodId}", "");

        }
        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url);
        request.addQueryParameter(!template?"ac":"","detail");
        request.addQueryParameter(!template?"wd":"", s);
        request.setTag("video_search");
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request)
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // A "closed" body (the API switched off), as in the detail lookups, is
                        // dropped.
                        if (!"closed".equals(response)) {
                            view.onSuccess(response, i);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        view.onError(new Throwable(anError.b()));
                    }
                });
    }

    public void checkVersion(Context context) {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("currentVersionCode", "" + StringUtil.getVersionCode(context));
        params.put("userId", "134");
        GetRequest request = new GetRequest(ApiEndpoints.appfoxUpdatePath);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                System.out.println(ApiEndpoints.appfoxUpdatePath + e.getMessage());
                view.onError(new Throwable(e.getMessage()));
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.onSuccess(response, 0);
            }
        });
    }

    /**
     * The view gets onSuccess with tag 1 only when the JSON code equals 200. Any other code is
     * passed on as an error carrying msg. A body without a code makes getInteger return null, and
     * unboxing it throws.
     */
    public void loadUserInfo(long id) {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("userId", id + "");
        GetRequest request = new GetRequest(ApiEndpoints.appfoxIndexPath);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                view.onError(new Throwable(e.getMessage()));
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                JSONObject root = JSON.parseObject(response);
                if (root.getInteger("code") == 200) {
                    view.onSuccess(response, 1);
                } else {
                    view.onError(new Throwable(root.getString("msg")));
                }
            }
        });
    }

    public void loadTypeList() {
        GetRequest request = new GetRequest(ApiEndpoints.appfoxTopPath);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                view.onError(e);
                view.hideLoading();
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.onSuccess(response, 0);
            }
        });
    }

    public void loadFilteredVideos(String type, String classType, String area, String languages, String years, String orderByHints, int currentPage, int i) {
        HttpParams params = new HttpParams();
        params.put("type_id", type);
        params.put("class", classType);
        params.put("area", area);
        params.put("lang", languages);
        params.put("year", years);
        params.put("sort", orderByHints);
        params.put("page", currentPage + "");

        GetRequest request = new GetRequest(ApiEndpoints.appfoxVodListPath);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                view.onError(e);
                view.hideLoading();
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.onSuccess(response, i);
            }
        });
    }

    public void loadComments(int id, int page) {
        HttpParams params = new HttpParams();
        params.put("id", id + "");
        params.put("page", page + "");
        GetRequest request = new GetRequest(ApiEndpoints.appfoxModuleDetailPath);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                view.onError(e);
                view.hideLoading();
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.onSuccess(response, 0);
            }
        });
    }

    public void loadItem(int id) {
        HttpParams params = new HttpParams();
        params.put("id", id + "");
        GetRequest request = new GetRequest(ApiEndpoints.appfoxNavVideoPath);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                view.onError(e);
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.onSuccess(response, 0);
            }
        });
    }

    /**
     * The id parameter is not sent. Success is reported with tag 2.
     */
    public void loadAccountInfo(long id) {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        GetRequest request = new GetRequest(ApiEndpoints.appfoxConfigPath);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {
                view.onError(new Throwable(e.getMessage()));
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                JSONObject root = JSON.parseObject(response);
                // This uses the same code == 200 rule as loadUserInfo.
                if (root.getInteger("code") == 200) {
                    view.onSuccess(response, 2);
                } else {
                    view.onError(new Throwable(root.getString("msg")));
                }
            }
        });
    }

    /**
     * The three list loaders differ only in the endpoint and the tag passed to onSuccess: 2 for
     * this one, 1 for the recommend list and 0 for the hot list. The view uses the tag to route
     * the response.
     */
    public void loadLatestList() {
        HttpParams params = new HttpParams();
        params.put("page_start", "0");
        GetRequest request = new GetRequest(ApiEndpoints.doubanHotTvUrl);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                view.onError(new Throwable(e));
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.onSuccess(response, 2);
            }
        });
    }

    public void loadRecommendList() {
        HttpParams params = new HttpParams();
        params.put("page_start", "0");
        GetRequest request = new GetRequest(ApiEndpoints.doubanHotMovieUrl);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                view.onError(new Throwable(e));
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.onSuccess(response, 1);
            }
        });
    }

    public void loadHotList() {
        HttpParams params = new HttpParams();
        params.put("page_start", "0");
        GetRequest request = new GetRequest(ApiEndpoints.doubanHotTvPagedUrl);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                view.onError(new Throwable(e));
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.onSuccess(response, 0);
            }
        });
    }

    /**
     * Success hides the loader before delivering.
     */
    public void loadFeatured() {
        GetRequest request = new GetRequest(ApiEndpoints.appfoxInitPath);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                view.onError(e);
                view.hideLoading();
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.hideLoading();
                view.onSuccess(response, 1);
            }
        });
    }

    public void loadNotice() {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        GetRequest request = new GetRequest(ApiEndpoints.appfoxNavPath);

        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                view.onError(e);
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.onSuccess(response, 0);
            }
        });
    }

    /**
     * The page size is fixed at 15. page_start is passed through as given by the caller.
     */
    public void loadFilteredList(int currentPage, String type, String tags) {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("tag", tags);
        params.put("page_limit", "15");
        params.put("page_start", currentPage + "");
        GetRequest request = new GetRequest(ApiEndpoints.doubanSearchSubjectsUrl);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(ApiException e) {
                view.onError(new Throwable(e));
            }

            @Override
            public void onStart() {}

            @Override
            public void onSuccess(String response) {
                view.onSuccess(response, 0);
            }
        });
    }

    public void loadSearchResult(String s) {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        // s is inserted into the format as is, with no URL encoding here.
        String url = String.format(ApiEndpoints.doubanSearchTagsUrl, s);
        GetRequest request = new GetRequest(url);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(ApiException e) {
                // The error path hides the loader itself, and so does the success path.
                view.hideLoading();
                view.onError(new Throwable(e));
            }

            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String response) {
                view.hideLoading();
                view.onSuccess(response, 0);
            }
        });
    }

    /**
     * This first looks the title up in the source at url by name. DanmuParser then picks
     * candidate entries for the given year and episode number. If none are found, it falls back to
     * fetchDanmuFromLongData. Otherwise it tries each candidate in turn through loadDanmuAt.
     */
    public void loadDanmu(String url,String dmUrl,String name,int num,String year) {
        Log.e("getDanmu","1");
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("ac", "detail");
        params.put("wd", name);
        GetRequest request = new GetRequest(url);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(ApiException e) {
                ToastUtil.showLongToast(context, "获取视频信息失败");
            }

            @Override
            public void onStart() {}

            @Override
            public void onSuccess(String response) {
                Log.e("getDanmu","2");
                List<String> list = DanmuParser.parseDanmu(response, name, year, num);
                // An empty parse result is the only path to the fallback search. A failed first
                // request only shows a toast and never tries the fallback.
                if (list.isEmpty()) {
                    fetchDanmuFromLongData(dmUrl,name,num,year);
                } else {
                    loadDanmuAt(list, 0,dmUrl);
                }
            }
        });
    }

    /**
     * This searches by title in the so360 index and takes the first row whose year equals the
     * requested year. It uses that row's playlink at index num, where num is a zero-based episode
     * index. Only one danmaku request is made per call, because the loop returns right after it.
     */
    public void fetchDanmuFromLongData(String dmUrl, String name, int num, String year) {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("kw", name);

        GetRequest request = new GetRequest(ApiEndpoints.so360IndexUrl);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(ApiException e) {}

            @Override
            public void onStart() {}
            @Override
            public void onSuccess(String str) {
                try {
                    JSONObject root = JSON.parseObject(str);
                    JSONObject dataNode = root.getJSONObject("data").getJSONObject("longData");
                    JSONArray rows = dataNode.getJSONArray("rows");
                    for (int i = 0; i < rows.size(); i++) {
                        JSONObject item = rows.getJSONObject(i);
                        Log.e("longData","1 "+year);
                        String itemyear = item.getString("year");
                        // year is dereferenced here, so a null year throws. The throw is caught
                        // below and only logged.
                        if(year.equals(itemyear)) {
                            Log.e("longData","2");
                            JSONArray seriesPlaylinks = item.getJSONArray("seriesPlaylinks");
                            // The size check guards the index. For example, with num = 4 there
                            // must be at least 5 links, or the row is skipped.
                            if (seriesPlaylinks != null && seriesPlaylinks.size() > num) {
                                Log.e("longData","3");
                                Object entry = seriesPlaylinks.get(num);
                                String url = null;
                                // 情况1：entry 是 JSONObject（如 {"url":"https://..."}）
                                if (entry instanceof JSONObject) {
                                    JSONObject entryObj = (JSONObject) entry;
                                    url = entryObj.getString("url");
                                }
                                // 情况2：entry 是字符串
                                else if (entry instanceof String) {
                                    url = (String) entry;
                                }
                                else {
                                    // An entry of any other type skips the rest of this row's
                                    // handling and moves on to the next row.
                                    continue;
                                }

                                Log.e("dmUrl",dmUrl);
                                if (url != null) {
                                    // 清理参数化弹幕链接
                                    if (url.contains("youku")) {
                                        // For these links only the part before the first '&' is
                                        // kept. For the others, everything from '?' on is dropped.
                                        // split always returns at least one element, so parts[0]
                                        // exists.
                                        String[] parts = url.split("&");
                                        if (parts.length >= 1) {
                                            String cleanUrl = parts[0];
                                            loadDanmuFromUrl(3, dmUrl, cleanUrl);
                                        }
                                    }
                                    else {
                                        int index = url.indexOf("?");
                                        String cleanUrl = (index != -1) ? url.substring(0, index) : url; // 先清理参数
                                        loadDanmuFromUrl(3, dmUrl, cleanUrl);
                                    }
                                    // This returns after the first usable link, even if later rows
                                    // also match the year.
                                    return;
                                }
                            }
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("360line","360line解析异常");
                }
            }
        });
    }

    /**
     * This reports the device id with a fixed userId. Every outcome is ignored.
     */
    public void postDeviceInfo() {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("androidId",StringUtil.getAndroidId(context));
        params.put("userId", "134");
        PostRequest request = new PostRequest(ApiEndpoints.statisticsRecordUrl);
        request.params.put(params);
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {

            }
        });
    }

    /**
     * The guestbook entry is sent with a fixed name, and the result is ignored.
     */
    public void submitGuestbook(String content) {
        PostRequest request = new PostRequest(ApiEndpoints.appfoxGbookPath);
        request.params.put("gbook_content", content);
        request.params("gbook_name",  "555");

        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {

            }
        });
    }

    /**
     * This walks the candidate list one entry at a time. Each fetch that yields no danmaku calls
     * onSkip, which recurses with num+1. The walk stops at the first success or when num reaches
     * list.size(). An empty list ends it at once with no request and no callback to the view.
     */
    public final void loadDanmuAt(List<String> list, int num,String dv) {
        if(num >= list.size())
            return;
        fetchDanmu(3, dv, list.get(num), new DanmuCallback() {
            @Override
            public void onSuccess(String response) {
                view.onSuccess(response, 3);
            }

            @Override
            public void onSkip() {
                loadDanmuAt(list,num+1,dv);
            }
        });
    }

    public interface DanmuCallback {
        void onSuccess(String response);
        void onSkip();
    }

    public void parseVideoUrl(String url, String key, int num) {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        // Each call takes a new serial, so only the latest request's callbacks reach the view. An
        // older response that arrives after a newer request started is dropped. requestSerial is
        // shared with parseVideoUrlMobile, so starting either method makes a pending call of the
        // other one stale.
        int currentRequest = ++requestSerial;

        if(url.contains("SBdx")){
            url = url.replace("SBdx", "");
        }
        GetRequest request = new GetRequest(url);
        request.headers.put("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/122.0.0.0 Safari/527.36");
        request.execute(new CallBack<String>() {
            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(ApiException e) {

                // Stale error callbacks return here, so a slow failure from an earlier URL cannot
                // show an error over the current playback attempt.
                if (currentRequest != requestSerial) {
                    Log.e("httpJiexis", "错误回调已过期，忽略");
                    return;
                }
                Log.e("httpJiexis", "response:" + e.toString());
                view.onError(new Throwable(e));
            }

            @Override
            public void onStart() {
                view.showLoading();
            }
            @Override
            public void onSuccess(String response) {
                // This is the same serial check for the response path. Without it, an out-of-order
                // response could hand an older play URL to view.onMessage.
                if (currentRequest != requestSerial) {
                    Log.e("httpJiexi", "请求已过期，忽略回调" );
                    return;
                }
                try {
                    // This substring test is only a quick filter. The key text could match inside
                    // another field, so the JSON lookup below still decides. A non-JSON body that
                    // contains the key throws and is reported by the outer catch.
                    if (response.contains(key)) {
                        String type = "";
                        JSONObject root = JSON.parseObject(response);
                        String jxUrl = root.getString(key);
                        // The type field is optional here. A missing or unreadable type leaves
                        // type as "", and the URL is still delivered.
                        try {
                            if (!StringUtil.isEmpty(root.getString("type"))) {
                                type = root.getString("type");
                            }
                        }catch (Exception e){

                        }
                        if (!StringUtil.isEmpty(jxUrl) ) {
                            view.onMessage(jxUrl, type, num);
                        } else {
                            view.onError(new Throwable(response.concat(" 数据异常 无法播放 请切换其他资源")));
                        }
                    } else {
                            view.onError(new Throwable(response.concat(" 数据异常 无法播放 请切换其他资源")));
                    }
                } catch (Exception e) {
                    view.onError(new Throwable(e.getMessage() + " 数据异常 无法播放 请切换其他资源"));
                }
            }
        });
    }

    public void parseVideoUrlMobile(String url, String key, int num) {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        Log.e("httpJiexis", "开始解析.." + url);
        // The serial is bumped here too, and both listeners compare it, so only the latest
        // request's answer reaches the view.
        int currentRequest = ++requestSerial;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", "Mozilla/5.0 (Linux; Android 4.2.1; M040 Build/JOP40D) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/31.0.1650.59 Mobile Safari/537.36");
        if(url.contains("SBdx")){
            url = url.replace("SBdx", "");
        }
        ANRequest.GetRequestBuilder request = new ANRequest.GetRequestBuilder<>(url);
        request.addHeaders(headers);
        request.setPriority(Priority.MEDIUM);
        new ANRequest<>(request)
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        if (currentRequest != requestSerial) {
                            Log.e("httpJiexi", "请求已过期，忽略回调" );
                            return;
                        }
                        try {
                            if (response.contains(key)) {
                                JSONObject root = JSON.parseObject(response);
                                String jxUrl = root.getString(key);
                                // Unlike parseVideoUrl, type is read without a fallback, so a
                                // missing field reaches view.onMessage as null.
                                String type = root.getString("type");
                                if (!StringUtil.isEmpty(jxUrl) ) {
                                    view.onMessage(jxUrl, type, num);
                                } else {
                                    view.onError(new Throwable(response.concat(" 数据异常 无法播放 请切换其他资源")));
                                }

                            } else {
                                Log.e("httpJiexis", "response:" + response.toString());
                                view.onError(new Throwable(response.concat(" 数据异常 无法播放 请切换其他资源")));
                            }
                        } catch (Exception e) {
                            view.onError(new Throwable(e.getMessage() + " 数据异常 无法播放 请切换其他资源"));
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        if (currentRequest != requestSerial) {
                            Log.e("httpJiexis", "错误回调已过期，忽略");
                            return;
                        }
                        Log.e("httpJiexis", "response:" + anError.toString());
                        view.onError(new Throwable(anError));
                    }
                });
    }

    /**
     * The danmaku URL is dmUrl with the cleaned link appended directly. A body without "danmuku"
     * and a network error are both dropped without notifying the view.
     */
    public void loadDanmuFromUrl(int num, String dmUrl, String url) {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        if(!StringUtil.isEmpty(dmUrl))
            Log.e("getPubDanmu",dmUrl+url);

        String urlNew = dmUrl + url;
        ANRequest.GetRequestBuilder request=new ANRequest.GetRequestBuilder<>(urlNew);
        request.setPriority(Priority.MEDIUM);
        request.addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/122.0.0.0 Safari/527.36");
        new ANRequest<>(request)
                .getAsString(new StringRequestListener() {

                    @Override
                    public void onResponse(String response) {
                        // Only bodies containing this marker are forwarded, tagged with num so the
                        // view can tell them apart from other results.
                        if (response.contains("danmuku")) {
                            view.onSuccess(response, num);
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                    }
                });
    }

    /**
     * The callback contract is: onSuccess only for a body containing "danmuku", and onSkip for any
     * other body or a network error. If the proxy check below returns early, neither is called, so
     * a loadDanmuAt chain stops silently.
     */
    public void fetchDanmu(int requestType, String baseUrl, String params, DanmuCallback callback) {
        com.zhouyou.http.b.h();
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
            return;
        }

        // baseUrl and params are joined as plain text, with no separator added. baseUrl must
        // already end where params should begin.
        String url = baseUrl + params;

        ANRequest.GetRequestBuilder request=new ANRequest.GetRequestBuilder<>(url);
        request.setPriority(Priority.MEDIUM);
        request.addHeaders("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/122.0.0.0 Safari/527.36");
        new ANRequest<>(request)
                .getAsString(new StringRequestListener() {

                    @Override
                    public void onResponse(String response) {
                        if(response.contains("danmuku")){
                            callback.onSuccess(response);
                        } else {
                            callback.onSkip();
                        }

                    }

                    @Override
                    public void onError(ANError anError) {
                        Log.e("http", "获取弹幕失败：" + anError.getMessage());
                        callback.onSkip();
                    }
                });
    }

    /**
     * This only warns. Unlike the other methods, it does not stop the caller.
     */
    public void checkVpnBlock() {
        if (ProxyChecker.isProxyActive(context)){
            ToastUtil.showShortToast(context, "请关闭代理或VPN...");
        }
    }
}
