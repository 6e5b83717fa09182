/*
 * Holds the home screen's state as one process-wide instance that is serialized to a cache file
 * and restored on the next start. refresh loads the user and asks for home content once per
 * perspective, folding the answers into one UserHomeContent with mergeHomeContent. In parallel it
 * fetches crowdfunding news, and both results meet in combineResults. applyHomeContent carries
 * hidden flags and still-valid items over from the previous content. updateCombinedFeed then
 * filters, sorts and assembles the visible items and writes the whole model back to the cache, so
 * nearly every state change ends with a cache write.
 */
package com.priverix.sportlinked.home.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.featuretoggle.FeatureToggle;
import com.priverix.sportlinked.home.helper.HideableHomeItem;
import com.priverix.sportlinked.home.helper.HomeItem;
import com.priverix.sportlinked.home.unionnews.datamodel.CrowdFundingNews;
import com.priverix.sportlinked.home.unionnews.datamodel.CrowdFundingNewsItem;
import com.priverix.sportlinked.home.unionnews.service.VoetbalnlService;
import com.priverix.sportlinked.image.logic.Image;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.LoadingPolicy;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.news.logic.NewsItem;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.homecontent.datamodel.UserHomeContentEntity;
import com.priverix.sportlinked.user.homecontent.logic.UserHomeContent;
import com.priverix.sportlinked.user.homecontent.logic.UserNotification;
import com.priverix.sportlinked.user.homecontent.service.UserHomeContentService;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.DateUtil;

import io.reactivex.Completable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class HomeViewModel implements Serializable {

    /**
     * Pairs the merged home content with the crowdfunding list from one refresh. refresh wraps the
     * zip in a Completable, so this object is built but its value is not passed on to subscribers.
     */
    public static class HomeContentResult {
        public UserHomeContent homeContent;
        public List items;

        public HomeContentResult(UserHomeContent homeContent, List items) {
            this.homeContent = homeContent;
            this.items = items;
        }
    }

    public static final String ACTION_PUSH_RECEIVED = "PUSH_RECEIVED";
    /**
     * A fixed serialVersionUID keeps a cached file readable after compatible class changes; a
     * mismatch makes readObject throw, which loadFromCache turns into null.
     */
    private static final long serialVersionUID = 1092135852975463117L;
    public static final Logger logger = Logger.getLogger(HomeViewModel.class.getName());

    /**
     * The one shared model. getInstance fills it lazily, first from the cache file and only then
     * with an empty model, and readCrowdFundingNews reads it directly instead of this.
     */
    public static HomeViewModel instance;

    /**
     * On a cold start the cached model comes back with its items already rebuilt by loadFromCache.
     */
    public static HomeViewModel getInstance(Context context) {
        if (instance == null) {
            instance = loadFromCache(context);
            if (instance == null) {
                instance = new HomeViewModel();
            }
        }
        return instance;
    }

    /**
     * Drops only the in-memory reference; the cache file stays, so the next getInstance call reads
     * it back.
     */
    public static void clearCache() {
        instance = null;
    }

    /**
     * Serialized with the model and null until the first applyHomeContent or cache load;
     * updateCombinedFeed, getCompetitionDataForHome and getLastSynced check for that.
     */
    public UserHomeContent homeContent;

    public UserHomeContent getHomeContent() {
        return this.homeContent;
    }

    /**
     * Serialized crowdfunding items, newest first after updateCrowdFundingNews; being final, the
     * list is changed in place and never reassigned.
     */
    public final List<CrowdFundingNewsItem> crowdFundingNewsItems = new ArrayList<>();

    public List<CrowdFundingNewsItem> getListCrowdFundingNewsItem() {
        return crowdFundingNewsItems;
    }

    /**
     * Transient, so it is not written to the cache. Field initializers do not run on
     * deserialization, so it is null until updateCombinedFeed rebuilds it, which loadFromCache
     * does right away when home content exists.
     */
    public transient List<HomeItem> items = new ArrayList<>();

    /**
     * Returns null when the file is absent or when any Throwable occurs while reading, casting or
     * rebuilding, so an unreadable or incompatible cache acts like no cache. On success the feed
     * is rebuilt, which also rewrites the same file through saveToCache.
     */
    public static HomeViewModel loadFromCache(Context context) {
        File file = new File(context.getCacheDir(), "home-content");
        if (!file.exists()) return null;

        ObjectInputStream input = null;
        try {
            input = new ObjectInputStream(new FileInputStream(file));
            HomeViewModel homeViewModel = (HomeViewModel) input.readObject();
            homeViewModel.updateCombinedFeed(context);
            return homeViewModel;
        } catch (Throwable ex) {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignore) {
                    // Can't do anything about this one.
                }
            }
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignore) {
                    // Can't do anything about this one.
                }
            }
        }
    }

    /**
     * Replaces the cache file with the serialized model, including homeContent and
     * crowdFundingNewsItems but not the transient items. Any failure is only logged at SEVERE.
     */
    public final void saveToCache(Context context) {
        File file = new File(context.getCacheDir(), "home-content");
        if (file.exists()) file.delete();

        ObjectOutputStream output = null;
        try {
            output = new ObjectOutputStream(new FileOutputStream(file));
            output.writeObject(this);
            output.flush();
        } catch (Exception e) {
            logger.log(Level.SEVERE, "", e);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignore) {
                    // Can't do anything about this one.
                }
            }
        }
    }

    /**
     * Creates the HomeViewModel's combined list of {@link HomeItem}s in {@link HomeViewModel#items}
     * and stores the model in the cache.
     */
    public void updateCombinedFeed(Context context) {
        // Both preference keys default to true, so without stored choices notifications and news
        // are shown.
        SharedPreferences prefs = context.getSharedPreferences("GLOBAL", Context.MODE_PRIVATE);
        // Without home content there is nothing to build, and items is left as it was.
        if (getHomeContent() == null) {
            return;
        }
        List<HomeItem> newItems = new ArrayList<>();

        if (prefs.getBoolean("homeShowNotifications", true)) {
            for (HomeItem item : getHomeContent().getNotifications()) {
                // Hidden items are skipped here but stay in the underlying lists, so their hidden
                // flag remains and is carried forward by mergeNotificationItems.
                if (item instanceof HideableHomeItem && ((HideableHomeItem) item).isHidden()) {
                    continue;
                }
                // When isWedstrijdzakenApp holds, only UserNotifications marked primary are kept.
                // Other item types always pass, and so does every notification otherwise.
                if (!Config.isWedstrijdzakenApp() || !(item instanceof UserNotification) || ((UserNotification) item).primary) {
                    newItems.add(item);
                }
            }
        }

        if (prefs.getBoolean("homeShowNews", true)) {
            for (HomeItem item : getHomeContent().newsItemList) {
                if (item instanceof HideableHomeItem && ((HideableHomeItem) item).isHidden()) {
                    continue;
                }
                newItems.add(item);
            }
            // Crowdfunding items follow the news preference, not a switch of their own.
            for (HomeItem item : getListCrowdFundingNewsItem()) {
                if (item instanceof HideableHomeItem && ((HideableHomeItem) item).isHidden()) {
                    continue;
                }
                newItems.add(item);
            }
        }

        // Newest first, so notifications, news and crowdfunding items interleave by timestamp
        // rather than grouping by source.
        Collections.sort(newItems, HomeViewModel::compareByTimestamp);

        // stickyCount ends as the index of the first item that is not a sticky UserNotification.
        // For [sticky, sticky, news, ...] it is 2, so the competition card goes right after the
        // two sticky notifications.
        int stickyCount = 0;
        for (int index = 0; index < newItems.size(); index++) {
            HomeItem item = newItems.get(index);
            if (!(item instanceof UserNotification) || !((UserNotification) item).sticky) {
                stickyCount = index;
                break;
            }
        }

        // The competition card or season change message is left out when isWedstrijdzakenApp
        // holds. When both could apply, competition data takes precedence over the season message.
        if (!Config.isWedstrijdzakenApp()) {
            if (getHomeContent().shouldShowHomeCompetitionData()) {
                newItems.add(stickyCount, getHomeContent().homeCompetitionData);
            } else if (getHomeContent().homeCompetitionData != null && getHomeContent().homeCompetitionData.showSeasonChangeMessage) {
                newItems.add(stickyCount, new UserHomeContent.SeasonChangeHomeItem());
            }
        }

        // The list is swapped in whole and then the model is persisted, so each rebuild also
        // rewrites the cache file.
        this.items = newItems;
        this.saveToCache(context);
    }

    /**
     * Puts newer timestamps first: for 200 and 100 it returns -1, placing 200 before 100. Direct
     * comparisons are used, so no subtraction can overflow.
     */
    public static int compareByTimestamp(HomeItem t1, HomeItem t2) {
        long timestamp1 = t1.getTimestamp();
        long timestamp2 = t2.getTimestamp();

        // sort descending
        if (timestamp1 > timestamp2) {
            return -1;
        } else if (timestamp1 < timestamp2) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Hiding mutates the item itself, and rebuilding the feed saves the model, so the hidden flag
     * is persisted in the cache. Objects that are not HideableHomeItem are ignored.
     */
    public void setHidden(Activity activity, Object call) {
        if (call instanceof HideableHomeItem) {
            ((HideableHomeItem) call).hide();
            updateCombinedFeed(activity);
        }
    }

    /**
     * Returns the raw competition data even when shouldShowHomeCompetitionData is false, unlike
     * updateCombinedFeed.
     */
    public HomeItem getCompetitionDataForHome() {
        if (homeContent == null) {
            return null;
        }

        return homeContent.homeCompetitionData;
    }

    /**
     * Returns the first sentiment image, or null when the list is empty. homeContent must already
     * be set, since it is not checked here.
     */
    public Image getSentimentImage() {
        for (Image image : homeContent.sentimentImageList) {
            return image;
        }
        return null;
    }

    /**
     * Two chains run side by side, and zip waits for both. The first loads the user, fetches home
     * content per perspective and folds it into a new UserHomeContent; its errors fail the
     * Completable. The second loads the user again and fetches crowdfunding news, with errors
     * turned into an empty list. useCache becomes isSilent for the per-perspective requests,
     * choosing cachedOrRefresh when true and refreshOrStale when false. It does not affect
     * notification handling, since combineResults always applies content non-silently.
     */
    public Completable refresh(Activity activity, boolean useCache) {

        return Completable.fromSingle(
                Single.zip(
                        HttpApiCallerFactory.entity(activity, LoadingPolicy.cachedOrRefresh())
                                .create(UserService.class)
                                .getUser()
                                .flatMapObservable(u -> fetchHomeContentForUser(activity, useCache, u))
                                .collect(UserHomeContent::new, HomeViewModel::mergeHomeContent)
                                .cache()
                                .observeOn(AndroidSchedulers.mainThread()),
                        HttpApiCallerFactory.entity(activity, true)
                                .create(UserService.class)
                                .getUser()
                                .cache()
                                .flatMap(u -> fetchCrowdFundingNews(activity, u))
                                .onErrorResumeNext(HomeViewModel::onCrowdFundingError)
                                .observeOn(AndroidSchedulers.mainThread()),
                        (userHomeContent, crowdFundingNews) -> combineResults(activity, userHomeContent, crowdFundingNews)
                )
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to readCrowdFundingNews; the SingleSource type lets it serve as the flatMap
     * function in refresh.
     */
    public final SingleSource<List<CrowdFundingNewsItem>> fetchCrowdFundingNews(Activity activity, User user) {
        return readCrowdFundingNews(user, activity);
    }


    /**
     * Non-silent calls run handleNotification on each incoming notification before the swap. The
     * new content's lists are then merged with the previous ones: items the server still sends get
     * their hidden flag copied over, and previous items it no longer sends are kept until they
     * expire.
     */
    public final void applyHomeContent(Context context, UserHomeContent newHomeContent, boolean isSilent) {
        UserHomeContent copyOfOldHomeContent = homeContent;

        if (!isSilent) {
            List<UserNotification> userNotificationList = newHomeContent.getNotifications();
            for (UserNotification userNotification : userNotificationList) {
                userNotification.handleNotification(context);
            }
        }

        homeContent = newHomeContent;
        // With no previous content, the new content is merged with itself, which still removes
        // expired and repeated entries; for example [A, A, B] with B expired becomes [A].
        if (copyOfOldHomeContent != null) {
            mergeNotificationLists(newHomeContent, copyOfOldHomeContent);
        } else {
            mergeNotificationLists(newHomeContent, newHomeContent);
        }
        updateCombinedFeed(context);
    }

    /**
     * Tags each perspective's response with its perspective, so mergeHomeContent knows which
     * perspective each part came from.
     */
    public static Tuple<UserChildPerspective, UserHomeContent> newTuple(UserChildPerspective p, UserHomeContent h) {
        return new Tuple<>(p, h);
    }

    /**
     * crowdFundingNews is only stored in the result. Crowdfunding items reach the feed through
     * processCrowdFundingNews or the existing list before the zip completes.
     */
    public final Object combineResults(Activity activity, UserHomeContent userHomeContent, List crowdFundingNews) {
        HomeContentResult homeContentResult = new HomeContentResult(userHomeContent, crowdFundingNews);
        applyHomeContent(activity, homeContentResult.homeContent, false);
        return homeContentResult;
    }

    /**
     * A silent request may be answered from cache; otherwise refreshOrStale is used. The request
     * carries getLastSynced, which after a refresh holds the earliest lastSynced among the merged
     * perspectives.
     */
    public final SingleSource<Tuple<UserChildPerspective, UserHomeContent>> fetchUserHomeContent(Activity activity, boolean isSilent, UserChildPerspective perspective) {
        return HttpApiCallerFactory.entity(activity, isSilent ? LoadingPolicy.cachedOrRefresh() : LoadingPolicy.refreshOrStale())
                .create(UserHomeContentService.class)
                .getUserHomeContent(perspective.getDomain(), perspective.getPersonId(), getLastSynced())
                .map(r -> newTuple(perspective, r));
    }

    /**
     * Side effect: sets isAssociationNewsEditorAllowed from the feature toggle and the user's
     * permission before any request. Perspectives of the four listed account types are fetched
     * through flatMapSingle, so their responses may arrive and be merged in any order.
     */
    public final ObservableSource<Tuple<UserChildPerspective, UserHomeContent>> fetchHomeContentForUser(Activity activity, boolean isSilent, User user) {
        isAssociationNewsEditorAllowed = FeatureToggle.MENU_ASSOCIATION_NEWS_EDITOR.isEnabled() && user.permissions.canEditAssociationNews;
        return UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Guest, UserEntity.AccountType.Club, UserEntity.AccountType.Person, UserEntity.AccountType.ClubPerson)
                .flatMapSingle(perspective -> fetchUserHomeContent(activity, isSilent, perspective));
    }

    // Merges the home content of one perspective into the combined home content
    public static void mergeHomeContent(UserHomeContent main, Tuple<UserChildPerspective, UserHomeContent> content) {
        // Called by collect once per perspective response, mutating main. Because arrival order
        // varies, a tie goes to whichever response was merged first.
        UserChildPerspective userChildPerspective = content.x;
        UserHomeContent updateHomeContent = content.y;
        UserHomeContent.HomeCompetitionData updateCompetitionData = updateHomeContent.homeCompetitionData;

        // Only responses that report competition data touch homeCompetitionData; all responses
        // still contribute lastSynced, images and news.
        if (updateHomeContent.hasHomeCompetitionData()) {
            // The first response with competition data is adopted whole, after each part present
            // is tagged with this perspective.
            if (!main.hasHomeCompetitionData()) {
                if (updateCompetitionData != null) {
                    if (updateCompetitionData.nextMatch != null) {
                        updateCompetitionData.nextMatchUserChildPerspective = userChildPerspective;
                    }
                    if (updateCompetitionData.nextMatchSportlinkClub != null) {
                        updateCompetitionData.nextMatchUserChildPerspective = userChildPerspective;
                    }
                    if (updateCompetitionData.previousMatch != null) {
                        updateCompetitionData.previousMatchUserChildPerspective = userChildPerspective;
                    }
                    if (updateCompetitionData.standingSnippet != null) {
                        updateCompetitionData.standingSnippetUserChildPerspective = userChildPerspective;
                    }
                }
                main.homeCompetitionData = updateCompetitionData;
            } else {
                UserHomeContent.HomeCompetitionData homeCompetitionData = main.homeCompetitionData;
                if (homeCompetitionData != null && updateCompetitionData != null) {
                    // If main has no next match of either kind, both fields are copied from the
                    // update, which may leave them null.
                    if (homeCompetitionData.nextMatch == null && homeCompetitionData.nextMatchSportlinkClub == null) {
                        homeCompetitionData.nextMatch = updateCompetitionData.nextMatch;
                        if (homeCompetitionData.nextMatch != null) {
                            homeCompetitionData.nextMatchUserChildPerspective = userChildPerspective;
                        }
                        homeCompetitionData.nextMatchSportlinkClub = updateCompetitionData.nextMatchSportlinkClub;
                        if (homeCompetitionData.nextMatchSportlinkClub != null) {
                            homeCompetitionData.nextMatchUserChildPerspective = userChildPerspective;
                        }
                    } else {
                        if (updateCompetitionData.nextMatch != null || updateCompetitionData.nextMatchSportlinkClub != null) {
                            // Keep whichever of the next matches comes first
                            ProgramItem pim1 = homeCompetitionData.nextMatch != null ? homeCompetitionData.nextMatch : homeCompetitionData.nextMatchSportlinkClub;
                            ProgramItem pim2 = updateCompetitionData.nextMatch != null ? updateCompetitionData.nextMatch : updateCompetitionData.nextMatchSportlinkClub;
                            // Main's next match is replaced only when it compares greater than the
                            // update's; both next-match fields and the perspective then switch
                            // together, and on equal items main keeps its own.
                            if (pim1.compareTo(pim2) > 0) {
                                homeCompetitionData.nextMatch = updateCompetitionData.nextMatch;
                                homeCompetitionData.nextMatchSportlinkClub = updateCompetitionData.nextMatchSportlinkClub;
                                homeCompetitionData.nextMatchUserChildPerspective = userChildPerspective;
                            }
                        }
                    }

                    // previousMatch and standingSnippet move as a pair, so the snippet shown
                    // belongs to the previous match shown and both carry the same perspective when
                    // set.
                    if (homeCompetitionData.previousMatch == null) {
                        homeCompetitionData.previousMatch = updateCompetitionData.previousMatch;
                        homeCompetitionData.standingSnippet = updateCompetitionData.standingSnippet;
                        if (homeCompetitionData.previousMatch != null) {
                            homeCompetitionData.previousMatchUserChildPerspective = userChildPerspective;
                        }
                        if (homeCompetitionData.standingSnippet != null) {
                            homeCompetitionData.standingSnippetUserChildPerspective = userChildPerspective;
                        }
                    } else if (updateCompetitionData.previousMatch != null && DateUtil.toUnixTimestampFromServerTimestamp(homeCompetitionData.previousMatch.matchDateTime) < DateUtil.toUnixTimestampFromServerTimestamp(updateCompetitionData.previousMatch.matchDateTime)) {
                        homeCompetitionData.previousMatch = updateCompetitionData.previousMatch;
                        homeCompetitionData.standingSnippet = updateCompetitionData.standingSnippet;
                        if (homeCompetitionData.previousMatch != null) {
                            homeCompetitionData.previousMatchUserChildPerspective = userChildPerspective;
                        }
                        if (homeCompetitionData.standingSnippet != null) {
                            homeCompetitionData.standingSnippetUserChildPerspective = userChildPerspective;
                        }
                    }
                    main.homeCompetitionData = homeCompetitionData;
                }
            }
        }

        // Keeps the earlier of the two sync timestamps. With main at 10:00 and the update at
        // 12:00, main keeps 10:00, so the next request starts from the oldest sync among the
        // perspectives.
        long mainLong = DateUtil.toUnixTimestampFromServerTimestamp(main.lastSynced);
        long updatedhomeContent = DateUtil.toUnixTimestampFromServerTimestamp(updateHomeContent.lastSynced);
        String lastSynced = mainLong < updatedhomeContent ? main.lastSynced : updateHomeContent.lastSynced;
        main.lastSynced = lastSynced;

        // Images and news from every perspective are appended as they come; repeated news items
        // are dropped later, in mergeNotificationLists.
        main.sentimentImageList.addAll(updateHomeContent.sentimentImageList);
        main.newsItemList.addAll(updateHomeContent.newsItemList);

        if (userChildPerspective.isUser()) {
            // notifications are taken from the user's own perspective only
            main.notifications = updateHomeContent.notifications;
        }
    }

    /**
     * When isVoetbalnlApp is false, no request is made and the current list is returned as it is.
     * Otherwise the response is mapped on the main thread through processCrowdFundingNews, which
     * stores the batch and rebuilds the feed.
     */
    public Single<List<CrowdFundingNewsItem>> readCrowdFundingNews(User user, Activity activity) {
        Single<List<CrowdFundingNewsItem>> crowdSingle;
        if (Config.isVoetbalnlApp()) {
            long latest = 0;
            if(instance.getListCrowdFundingNewsItem() != null
            && instance.getListCrowdFundingNewsItem().size() > 0){
                // Index 0 is taken as the newest-known item and sent as the lower bound for the
                // request. This reads the static instance, not this object, so it assumes
                // getInstance has already run. After the descending sort in updateCrowdFundingNews,
                // index 0 holds the newest kept item.
                latest = instance.getListCrowdFundingNewsItem().get(0).getTimestamp();
            }
            // Captured for the lambda below, which adds the fetched batch to this model's list.
            final HomeViewModel homeViewModel = this;
            crowdSingle =HttpApiCallerFactory.thirdParty("https://crowdfunding.example/", activity, false, true)
                    .create(VoetbalnlService.class)
                    .getCrowdFundingNews(user.publicUserId, latest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(crowdFundingNews -> homeViewModel.processCrowdFundingNews(activity, crowdFundingNews));
        } else {
            crowdSingle = Single.just(crowdFundingNewsItems);
        }
        return crowdSingle;
    }

    /**
     * Stores the batch in crowdFundingNewsItems but returns only the freshly fetched items, not
     * the combined list.
     */
    public final List processCrowdFundingNews(Activity activity, CrowdFundingNews crowdFundingNews) {
        updateCrowdFundingNews(activity, crowdFundingNews.crowdFundingNewsItems);
        return crowdFundingNews.crowdFundingNewsItems;
    }

    /**
     * Logs at INFO and substitutes an empty list, so the zip in refresh still completes and home
     * content is still applied.
     */
    public static SingleSource<List<CrowdFundingNewsItem>> onCrowdFundingError(Throwable throwable) {
        logger.log(Level.INFO, "Fetching Crowdfundingnews failed", throwable);
        return Single.just(new ArrayList<>());
    }

    /**
     * Without content, the timestamp for 0 ms is sent instead of a stored value.
     */
    public String getLastSynced() {
        if (homeContent == null) {
            return DateUtil.createServerTimestampString(0L);
        } else {
            return homeContent.lastSynced;
        }
    }

    /**
     * New items are appended as given. A null list skips the append but still re-sorts, trims and
     * rebuilds the feed. For example, 7 stored plus 6 fetched gives 13, sorted newest first, and
     * the three at indices 10 to 12 are cut.
     */
    public final void updateCrowdFundingNews(Context context, List newsItems) {
        if (newsItems != null) {
            crowdFundingNewsItems.addAll(newsItems);
        }
        try {
            // Sorts descending by timestamp, newest first, like the feed order. Any exception thrown while sorting is swallowed and the list stays in
            // whatever order it had reached.
            Collections.sort(crowdFundingNewsItems, HomeViewModel::compareCrowdFundingNewsItems);
        } catch (Throwable throwable){
            // sorting failures are ignored
        }

        // Trims to the 10 newest after the sort.
        if (crowdFundingNewsItems.size() > 10) {
            crowdFundingNewsItems.subList(10, crowdFundingNewsItems.size()).clear(); // Only keep top 10 items
        }

        // Drops expired items from the tail, which holds the oldest once the list is sorted
        // descending. 31449600000 ms is 364 days (364 × 86,400,000). Removal stops at the first
        // item younger than that.
        while (crowdFundingNewsItems.size() > 0 && (System.currentTimeMillis()) - crowdFundingNewsItems.get(crowdFundingNewsItems.size() - 1).getTimestamp() >= 31449600000L) {
            crowdFundingNewsItems.remove(crowdFundingNewsItems.size() - 1);//remove item more than a year old
        }

        // Rebuilding the feed also writes the trimmed list to the cache.
        updateCombinedFeed(context);
    }


    /**
     * Descending like compareByTimestamp: if t2 is newer, the difference is positive and t1 sorts
     * after t2.
     */
    public static int compareCrowdFundingNewsItems(CrowdFundingNewsItem t1, CrowdFundingNewsItem t2) {
        long result = t2.getTimestamp() - t1.getTimestamp();
        if (result > 0)
            return 1;
        if (result < 0)
            return -1;
        return 0;
    }

    /**
     * homeContent is the newly received content and copyOfHomeContent the previous one. Each
     * notification list, and the news list, is replaced by the merge of the two, so the new
     * content is changed in place.
     */
    public final void mergeNotificationLists(UserHomeContent homeContent, UserHomeContent copyOfHomeContent) {
        final UserHomeContentEntity.NotificationsEntity mainEntity = homeContent.notifications;
        final UserHomeContentEntity.NotificationsEntity updateEntity = copyOfHomeContent.notifications;

        mainEntity.manOfTheMatchRequestToVoteNotificationList = mergeNotificationItems(mainEntity.manOfTheMatchRequestToVoteNotificationList, updateEntity.manOfTheMatchRequestToVoteNotificationList);
        mainEntity.manOfTheMatchRequestToVoteNotificationList = mergeNotificationItems(mainEntity.manOfTheMatchRequestToVoteNotificationList, updateEntity.manOfTheMatchRequestToVoteNotificationList);
        mainEntity.manOfTheMatchVotedNotificationList = mergeNotificationItems(mainEntity.manOfTheMatchVotedNotificationList, updateEntity.manOfTheMatchVotedNotificationList);
        mainEntity.manOfTheMatchWinnerNotificationList = mergeNotificationItems(mainEntity.manOfTheMatchWinnerNotificationList, updateEntity.manOfTheMatchWinnerNotificationList);
        mainEntity.finalizeMatchNotificationList = mergeNotificationItems(mainEntity.finalizeMatchNotificationList, updateEntity.finalizeMatchNotificationList);
        mainEntity.finalizeSportlinkClubMatchNotificationList = mergeNotificationItems(mainEntity.finalizeSportlinkClubMatchNotificationList, updateEntity.finalizeSportlinkClubMatchNotificationList);
        mainEntity.matchChangeNotificationList = mergeNotificationItems(mainEntity.matchChangeNotificationList, updateEntity.matchChangeNotificationList);
        mainEntity.sportlinkClubMatchChangeNotificationList = mergeNotificationItems(mainEntity.sportlinkClubMatchChangeNotificationList, updateEntity.sportlinkClubMatchChangeNotificationList);
        mainEntity.matchTransportPersonDriveNotificationList = mergeNotificationItems(mainEntity.matchTransportPersonDriveNotificationList, updateEntity.matchTransportPersonDriveNotificationList);
        mainEntity.matchTransportTeamManagerNoDriveNotificationList = mergeNotificationItems(mainEntity.matchTransportTeamManagerNoDriveNotificationList, updateEntity.matchTransportTeamManagerNoDriveNotificationList);
        mainEntity.volunteerDeleteNotificationList = mergeNotificationItems(mainEntity.volunteerDeleteNotificationList, updateEntity.volunteerDeleteNotificationList);
        mainEntity.volunteerChangeNotificationList = mergeNotificationItems(mainEntity.volunteerChangeNotificationList, updateEntity.volunteerChangeNotificationList);
        mainEntity.clubNotificationList = mergeNotificationItems(mainEntity.clubNotificationList, updateEntity.clubNotificationList);
        mainEntity.officialAssignmentNotificationList = mergeNotificationItems(mainEntity.officialAssignmentNotificationList, updateEntity.officialAssignmentNotificationList);
        mainEntity.transferNotificationList = mergeNotificationItems(mainEntity.transferNotificationList, updateEntity.transferNotificationList);
        mainEntity.questionnaireNotificationList = mergeNotificationItems(mainEntity.questionnaireNotificationList, updateEntity.questionnaireNotificationList);
        mainEntity.questionnaireReminderNotificationList = mergeNotificationItems(mainEntity.questionnaireReminderNotificationList, updateEntity.questionnaireReminderNotificationList);
        mainEntity.questionnaireThankYouNotificationList = mergeNotificationItems(mainEntity.questionnaireThankYouNotificationList, updateEntity.questionnaireThankYouNotificationList);
        mainEntity.programItemMatchNotificationList = mergeNotificationItems(mainEntity.programItemMatchNotificationList, updateEntity.programItemMatchNotificationList);
        mainEntity.programItemTrainingNotificationList = mergeNotificationItems(mainEntity.programItemTrainingNotificationList, updateEntity.programItemTrainingNotificationList);
        mainEntity.programItemVolunteerTaskNotificationList = mergeNotificationItems(mainEntity.programItemVolunteerTaskNotificationList, updateEntity.programItemVolunteerTaskNotificationList);
        mainEntity.programItemClubEventNotificationList = mergeNotificationItems(mainEntity.programItemClubEventNotificationList, updateEntity.programItemClubEventNotificationList);
        mainEntity.userNotificationList = mergeNotificationItems(mainEntity.userNotificationList, updateEntity.userNotificationList);
        homeContent.newsItemList = mergeNotificationItems(homeContent.newsItemList, copyOfHomeContent.newsItemList);
    }

    /**
     * The first list holds the new items and the second the previous ones. Each element must be a
     * UserNotification or a NewsItem, since anything else fails the expiry cast, and matching uses
     * equals through contains and indexOf. Example: new [A, B] and previous [B hidden, C], none
     * expired, give [A, B now hidden, C].
     */
    public final List mergeNotificationItems(List noticeMainEntity, List updateMainEntity) {
        List result = new ArrayList<>();

        long now = System.currentTimeMillis();

        for (Object updateNotificationItem : noticeMainEntity) {
            // An item whose expiry lies before now is left out, whichever list it comes from.
            String expiry = updateNotificationItem instanceof UserNotification ? ((UserNotification) updateNotificationItem).expires : ((NewsItem) updateNotificationItem).expire;

            if (DateUtil.toUnixTimestampFromServerTimestamp(expiry) < now) {
                // item has expired, skip it
                continue;
            }

            // Drops repeats within the new list.
            if (result.contains(updateNotificationItem)) {
                continue;
            }
            // If an equal previous item was hidden, the new one is hidden too, so hiding carries
            // across refreshes; elements must be HideableHomeItem for this cast.
            if (updateMainEntity.contains(updateNotificationItem)) {
                Object notification = updateMainEntity.get(updateMainEntity.indexOf(updateNotificationItem));
                if (((HideableHomeItem) notification).isHidden()) {
                    ((HideableHomeItem) updateNotificationItem).hide();
                }
            }
            result.add(updateNotificationItem);
        }
        for (Object updateMainEntityItem : updateMainEntity) {
            String expiry = updateMainEntityItem instanceof UserNotification ? ((UserNotification) updateMainEntityItem).expires : ((NewsItem) updateMainEntityItem).expire;
            if (DateUtil.toUnixTimestampFromServerTimestamp(expiry) < now) {
                // item has expired, skip it
                continue;
            }
            // A previous item is kept only when the new list has no equal item, so entries the
            // server stopped sending remain until they expire.
            if (noticeMainEntity.contains(updateMainEntityItem)) {
                continue; // skip the ones that we have already added
            }
            result.add(updateMainEntityItem);
        }

        return result;
    }

    /**
     * Serialized with the model. It is set on each home content fetch and is true only when the
     * editor toggle is on and the user may edit association news.
     */
    public boolean isAssociationNewsEditorAllowed;
}
