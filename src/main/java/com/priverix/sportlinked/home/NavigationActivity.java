/*
 * Runs the main screen: it keeps the signed-in User and UserCompetitionData in two fields, and
 * builds the drawer from them each time they or the beta setting change. Top-level screens replace
 * content_frame and clear the back stack, while other screens are pushed onto it, into
 * content_frame_2 for detail screens in dual-column layout. Notification types and deep links are
 * routed by type to those two paths, often after a network lookup. Each lookup runs on the io
 * scheduler and delivers on the main thread, is disposed with the activity, and dismisses its
 * progress dialog in onBeforeCallback.
 */
package com.priverix.sportlinked.home;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.about.AboutFragment;
import com.priverix.sportlinked.backend.SearchMatchFragment;
import com.priverix.sportlinked.club.tournament.ClubTournamentFragment;
import com.priverix.sportlinked.club.tournament.logic.ClubTournament;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentInvitation;
import com.priverix.sportlinked.club.tournament.service.ClubTournamentInvitationService;
import com.priverix.sportlinked.databinding.ListItemNavigationDrawerBinding;
import com.priverix.sportlinked.databinding.ListItemNavigationDrawerProfileBinding;
import com.priverix.sportlinked.digitalpass.DigitalPassActivity;
import com.priverix.sportlinked.favorites.FavoritesSearchFragment;
import com.priverix.sportlinked.home.helper.DeepLink;
import com.priverix.sportlinked.match.MatchResultFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.networking.Tuple;
import com.priverix.sportlinked.official.OfficialFragment;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.program.MatchDetailsFragment;
import com.priverix.sportlinked.program.logic.ProgramItem;
import com.priverix.sportlinked.program.logic.ProgramItemClubEvent;
import com.priverix.sportlinked.program.logic.ProgramItemMatch;
import com.priverix.sportlinked.program.service.ProgramItemMatchService;
import com.priverix.sportlinked.program.viewmodel.ProgramItemClubEventViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemTrainingViewModel;
import com.priverix.sportlinked.program.viewmodel.ProgramItemVolunteerTaskViewModel;
import com.priverix.sportlinked.questionnaire.PersonalQuestionnairesFragment;
import com.priverix.sportlinked.questionnaire.QuestionnaireFragment;
import com.priverix.sportlinked.questionnaire.logic.Questionnaire;
import com.priverix.sportlinked.questionnaire.service.QuestionnaireResultService;
import com.priverix.sportlinked.team.TeamFragment;
import com.priverix.sportlinked.team.logic.Team;
import com.priverix.sportlinked.teammanager.TeamManagerFragment;
import com.priverix.sportlinked.teammanager.TeamManagerTeamListFragment;
import com.priverix.sportlinked.user.UserFragment;
import com.priverix.sportlinked.user.UserProgramFragment;
import com.priverix.sportlinked.user.UserTransfersFragment;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.favorite.service.FavoriteSearchTeamService;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.homecontent.logic.UserNotification;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.logic.UserProgram;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.BackPressBeforeCloseHandler;
import com.priverix.sportlinked.util.ShareUtil;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
import com.priverix.sportlinked.util.ui.ProgressDialog;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import retrofit2.Retrofit;

/**
 * The main screen: a toolbar, a navigation drawer with the top-level screens, and one or (on large
 * screens in landscape) two content frames. Other screens are pushed onto the back stack. Push and
 * deep link data handed on by SplashScreen are opened once the screen has booted.
 */
public class NavigationActivity extends BaseActivity {

    /**
     * Local broadcast sent when the beta setting changes; the drawer is built again.
     */
    public static final String BETA_CHANGED = "BETA_CHANGED";

    /**
     * Closed before every top-level switch and every drawer item action.
     */
    private DrawerLayout drawerLayout;
    /**
     * Switched between the drawer icon and a back or close icon by the enable methods;
     * onBackStackChanged brings the drawer icon back once the stack is empty.
     */
    private ActionBarDrawerToggle actionBarDrawerToggle;

    /**
     * Both null until loaded; competitionData stays null for accounts that are not a Person.
     */
    public User user;
    public UserCompetitionData competitionData;

    /**
     * Rebuilds from whatever user and competitionData hold at that moment, so a beta change before
     * the user has loaded gives the reduced drawer.
     */
    public final BroadcastReceiver betaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            buildDrawer();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        drawerLayout = findViewById(R.id.drawer_layout);
        // Tying the toggle to the toolbar makes the toolbar's navigation icon open and close the
        // drawer while the drawer indicator is enabled.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, (Toolbar) findViewById(R.id.toolbar),
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Without syncState the indicator would not show the drawer's current open or closed
        // state.
        actionBarDrawerToggle.syncState();

        // The second frame and its separator show only in dual-column layout; otherwise
        // openFragment never targets content_frame_2.
        findViewById(R.id.content_container_2).setVisibility(isDualColumn() ? View.VISIBLE : View.GONE);
        findViewById(R.id.fragment_seperator).setVisibility(isDualColumn() ? View.VISIBLE : View.GONE);

        // Back at the top level the drawer indicator returns, whatever the screens above changed.
        getSupportFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);
        // Paired with the unregister call in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(betaReceiver, new IntentFilter(BETA_CHANGED));

        // At this point user and competitionData are still null, so the drawer shows only the
        // profile header with an empty name plus Home, My page and About. The digital pass,
        // official, team manager and search entries wait for loadUser.
        buildDrawer();
        // Asynchronous; buildDrawer runs again when the user arrives.
        loadUser();

        // Only on a fresh start: after recreation the FragmentManager restores the screens itself
        // and no boot thread is started, so intent data is opened once per fresh creation.
        if (savedInstanceState == null) {
            // The first home screen fetches the feed; later ones redraw what HomeViewModel holds.
            HomeFragment home = new HomeFragment();
            Bundle args = new Bundle();
            args.putBoolean("FORCE_SYNC_HOME_CONTENT", true);
            home.setArguments(args);
            showTopLevel(home);
            new DelayedBootThread(this).start();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super so no broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(betaReceiver);
        super.onDestroy();
    }

    /**
     * Called by DelayedBootThread once the home screen had time to settle; then the push or deep
     * link data of the start intent is opened.
     */
    public static void setBootReady(NavigationActivity navigationActivity, boolean bootReady) {
        // A false value does nothing. runOnUiThread moves the fragment work onto the main thread,
        // because the caller runs on the boot thread.
        if (bootReady) {
            navigationActivity.runOnUiThread(navigationActivity::openIntentData);
        }
    }

    public final void openIntentData() {
        // A fragment transaction here could be lost or could fail, so nothing is opened. This path
        // does not keep the data to try again later.
        if (isFinishing() || isDestroyed() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        Intent intent = getIntent();
        // URI data wins over extras. Extras go through openUserNotification without a
        // questionnaire type, so a questionnaire push opens the questionnaire list rather than one
        // questionnaire.
        if (intent.getData() != null) {
            openDeepLink(intent.getData());
        } else if (intent.getStringExtra(DeepLink.TYPE_PARAM_NAME) != null) {
            openUserNotification(intent.getStringExtra(DeepLink.TYPE_PARAM_NAME), intent.getStringExtra(DeepLink.DETAILS_KEY_PARAM_NAME));
        }
    }

    // ---- user and drawer ----

    public final void loadUser() {
        // One Single chain, so both fields are set together in onDone and the drawer never sees a
        // user without the result of its competition-data step.
        HttpApiCallerFactory.entity(this, true).create(UserService.class)
                .getUser()
                .flatMap(this::loadCompetitionData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Tuple<User, UserCompetitionData>>() {
                    @Override
                    public Context getContextForObserver() {
                        return NavigationActivity.this;
                    }

                    @Override
                    public void onDone(Tuple<User, UserCompetitionData> tuple) {
                        user = tuple.x;
                        competitionData = tuple.y;
                        buildDrawer();
                    }
                });
    }

    public final Single<Tuple<User, UserCompetitionData>> loadCompetitionData(User user) {
        // Accounts of any other type skip the second request and carry a null, which hides the
        // official and team-manager entries.
        if (user.accountType != UserEntity.AccountType.Person) {
            return Single.just(new Tuple<User, UserCompetitionData>(user, null));
        }
        return HttpApiCallerFactory.entity(this, true).create(UserCompetitionDataService.class)
                .getUserCompetitionData(null, false)
                .map(data -> new Tuple<>(user, data));
    }

    /**
     * The profile on top (tap: my page; settings button: settings), then the top-level screens
     * the user has.
     */
    public final void buildDrawer() {
        // Cleared first, so each rebuild (user loaded, beta broadcast) replaces the entries
        // instead of adding a second set.
        LinearLayout items = findViewById(R.id.drawer_items);
        items.removeAllViews();

        // Inflated into items with attach true, so the profile header is always the first child.
        ListItemNavigationDrawerProfileBinding profile = ListItemNavigationDrawerProfileBinding.inflate(getLayoutInflater(), items, true);
        profile.account.setText(user != null ? user.username : "");
        if (user != null && user.getLinkedPerson() != null) {
            new ImageViewHolder(profile.profileImage).fillWith(new PersonImageViewModel(user.getLinkedPerson(), false));
        }
        profile.homeArea.setOnClickListener(v -> showTopLevel(new UserFragment()));
        profile.settings.setOnClickListener(v -> showTopLevel(new MainPreferencesFragment()));

        // Boolean.TRUE.equals treats a null isUnionOfficial as false. Either a union official or
        // the club-official menu flag shows the two official entries.
        boolean official = competitionData != null
                && (Boolean.TRUE.equals(competitionData.isUnionOfficial) || competitionData.showOfficialMenuForClubOfficial());

        addDrawerItem(items, R.drawable.union_logo, R.string.drawer_home, () -> showTopLevel(new HomeFragment()));
        addDrawerItem(items, R.drawable.user, R.string.user_details_title, () -> showTopLevel(new UserFragment()));
        if (user != null && user.hasAccountType(UserEntity.AccountType.Person)) {
            // Starts its own activity instead of a fragment, so the back stack and the content
            // frames stay as they are.
            addDrawerItem(items, R.drawable.ic_usercheck, R.string.drawer_digital_pass, () -> startActivity(new Intent(this, DigitalPassActivity.class)));
        }
        if (official) {
            addDrawerItem(items, R.drawable.official_homefeed, R.string.official,
                    () -> showTopLevel(OfficialFragment.newInstance(Boolean.TRUE.equals(competitionData.isUnionOfficial))));
            addDrawerItem(items, R.drawable.questionnaire_homefeed_request, R.string.official_questionnaires, () -> showTopLevel(new PersonalQuestionnairesFragment()));
        }
        if (competitionData != null && competitionData.isTeamManager()) {
            addDrawerItem(items, R.drawable.user_double_light, R.string.manager_title, () -> showTopLevel(new TeamManagerFragment()));
        }
        if (user != null) {
            addDrawerItem(items, R.drawable.search_light, R.string.search, this::openFavoritesSearch);
        }
        // Each link of the chain may be null; any null or a false flag hides the backend search
        // entry.
        if (user != null && user.permissions != null && Boolean.TRUE.equals(user.permissions.hasMatchFormSupport)) {
            addDrawerItem(items, R.drawable.search_light, R.string.backend_search, () -> showTopLevel(new SearchMatchFragment()));
        }
        addDrawerItem(items, R.drawable.question_light, R.string.about, () -> showTopLevel(new AboutFragment()));
    }

    private void addDrawerItem(LinearLayout items, int icon, int text, Runnable action) {
        ListItemNavigationDrawerBinding item = ListItemNavigationDrawerBinding.inflate(getLayoutInflater(), items, true);
        item.icon.setImageResource(icon);
        item.text.setText(text);
        // Counter and beta badge are hidden for every entry built here.
        item.counter.setVisibility(View.GONE);
        item.beta.setVisibility(View.GONE);
        item.getRoot().setOnClickListener(v -> {
            // The drawer closes before the action runs, so an action that opens an activity or a
            // pushed screen still leaves it closed.
            drawerLayout.closeDrawer(GravityCompat.START);
            action.run();
        });
    }

    // ---- toolbar ----

    public ActionBarDrawerToggle getActionBarDrawerToggle() {
        return actionBarDrawerToggle;
    }

    public void enableDrawerIndicator() {
        // syncState redraws the drawer icon right away instead of leaving the back or close icon
        // showing.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
        actionBarDrawerToggle.syncState();
    }

    /**
     * The caller sets what the back arrow does with setToolbarNavigationClickListener.
     */
    public void enableToolbarBackNavigation() {
        // With the indicator disabled, a tap on the icon no longer opens the drawer.
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.back);
    }

    public void enableToolbarCloseButtonNavigation() {
        actionBarDrawerToggle.setDrawerIndicatorEnabled(false);
        actionBarDrawerToggle.setHomeAsUpIndicator(R.drawable.cross_small_light);
    }

    private void onBackStackChanged() {
        // Only an empty stack restores the drawer icon; popping one of several pushed screens
        // keeps whatever icon the screen now on top set.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            enableDrawerIndicator();
        }
    }

    // ---- layout ----

    public boolean isLargeScreen() {
        // smallestScreenWidthDp does not change with rotation, so a large screen stays large in
        // both orientations.
        return getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public boolean isDualColumn() {
        // For example, a device with smallest width 800dp is large, but is dual-column only while
        // it is in landscape.
        return isLargeScreen() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    // ---- fragments and back ----

    /**
     * Replaces the content with a top-level screen and drops the back stack.
     */
    public final void showTopLevel(Fragment fragment) {
        drawerLayout.closeDrawer(GravityCompat.START);
        enableDrawerIndicator();
        FragmentManager fm = getSupportFragmentManager();
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so no pushed screen survives
        // a top-level switch.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The second frame is also emptied directly, so no detail screen stays beside the new
        // top-level screen.
        Fragment second = fm.findFragmentById(R.id.content_frame_2);
        if (second != null) {
            // commitAllowingStateLoss lets a switch happen even after onSaveInstanceState, at the
            // cost that a restore may not reflect it.
            fm.beginTransaction().remove(second).commitAllowingStateLoss();
        }
        // Top-level screens are not added to the back stack, so backTo can never return to one;
        // only pushed screens have entries.
        fm.beginTransaction()
                .replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Pushes a screen as BaseFragment.openFragment does; screens inside the home screen come here.
     */
    public void openFragment(Fragment fragment) {
        // The simple class name serves both as fragment tag and as back-stack entry name; backTo
        // depends on this.
        String tag = fragment.getClass().getSimpleName();
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_down, R.anim.slide_in_down, R.anim.slide_out_down)
                .replace(isDualColumn() && fragment instanceof DetailFragment ? R.id.content_frame_2 : R.id.content_frame, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    public void closeFragment() {
        // Asynchronous; the pop happens when the FragmentManager runs its pending operations.
        getSupportFragmentManager().popBackStack();
    }

    public void backTo(Class<? extends Fragment> fragmentClass) {
        // Flag 0 pops down to the most recent entry of that class and keeps it on top. If no entry
        // has that name, nothing is popped.
        getSupportFragmentManager().popBackStack(fragmentClass.getSimpleName(), 0);
    }

    /**
     * Back to the top-level screen the pushed screens were opened from.
     */
    public void toTopLevelWithIntent() {
        // Unlike showTopLevel, this keeps the current top-level fragment in content_frame and only
        // clears the pushed entries.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * An open drawer closes first; a screen that implements BackPressBeforeCloseHandler may keep
     * the back press (returning false) and close itself later.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // A visible screen in the second frame gets the first say. Otherwise the main frame's
        // screen does, including a top-level one.
        Fragment current = fm.findFragmentById(R.id.content_frame_2) != null && fm.findFragmentById(R.id.content_frame_2).isVisible()
                ? fm.findFragmentById(R.id.content_frame_2) : fm.findFragmentById(R.id.content_frame);
        // A handler that returns true lets the back press go on to forceOnBackPressed.
        if (current instanceof BackPressBeforeCloseHandler && !((BackPressBeforeCloseHandler) current).onBackPressed(this)) {
            return;
        }
        forceOnBackPressed();
    }

    /**
     * Back without asking the screen: pops the back stack; at another top-level screen goes home;
     * at home leaves the app.
     */
    public void forceOnBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // For example, with an empty stack and UserFragment on top, back opens Home. With Home on
        // top, super finishes the activity. With pushed screens, super pops one.
        if (fm.getBackStackEntryCount() == 0 && !(fm.findFragmentById(R.id.content_frame) instanceof HomeFragment)) {
            showTopLevel(new HomeFragment());
        } else {
            super.onBackPressed();
        }
    }

    // ---- notifications and deep links ----

    public void openUserNotification(String type, String detailsKey) {
        openUserNotification(type, detailsKey, null);
    }

    /**
     * Opens the screen a home-feed card or push notification is about; types that are not
     * notification types are tried as deep link types.
     */
    public void openUserNotification(String type, String detailsKey, String questionnaireType) {
        // A null type is ignored, which covers intents with extras but no type.
        if (type == null) {
            return;
        }
        switch (type) {
            case UserNotification.NOTIFICATION_TYPE_QUESTIONNAIRE:
            case UserNotification.NOTIFICATION_TYPE_QUESTIONNAIRE_REMINDER:
                // The question type passed in decides between the single questionnaire and the
                // list; pushes pass none.
                loadQuestionnaire(detailsKey, questionnaireType);
                break;
            case UserNotification.NOTIFICATION_TYPE_TRANSFER:
                openFragment(new UserTransfersFragment());
                break;
            case UserNotification.NOTIFICATION_TYPE_MATCH_LIVE_UPDATE:
                openFragment(MatchResultFragment.newInstance(detailsKey, null, null, false));
                break;
            case UserNotification.NOTIFICATION_TYPE_MATCH_TRANSPORT_PERSON_DRIVE:
            case UserNotification.NOTIFICATION_TYPE_MATCH_TRANSPORT_TEAMMANAGER_NO_DRIVE:
                // Transport notifications open the match at its transport tab. The program types
                // below pass null and open at the default tab.
                openProgramItem(detailsKey, MatchDetailsFragment.Tab.TRANSPORT.key);
                break;
            case UserNotification.NOTIFICATION_TYPE_PROGRAMITEM_MATCH:
            case UserNotification.NOTIFICATION_TYPE_PROGRAMITEM_TRAINING:
            case UserNotification.NOTIFICATION_TYPE_PROGRAMITEM_CLUBEVENT:
            case UserNotification.NOTIFICATION_TYPE_PROGRAMITEM_VOLUNTEERTASK:
            case UserNotification.NOTIFICATION_TYPE_MATCH_UPDATED:
            case UserNotification.NOTIFICATION_TYPE_SPORLINKCLUBMATCH_UPDATED:
            case UserNotification.NOTIFICATION_TYPE_MATCH_FINALIZED:
            case UserNotification.NOTIFICATION_TYPE_OFFICIAL_ASSIGNMENT:
            case UserNotification.NOTIFICATION_TYPE_MAN_OF_THE_MATCH_WINNER:
            case UserNotification.NOTIFICATION_TYPE_VOLUNTEER_CHANGE:
            case UserNotification.NOTIFICATION_TYPE_VOLUNTEER_DELETE:
                openProgramItem(detailsKey, null);
                break;
            default:
                // The details key becomes the deep link key with no tab; a type unknown there as
                // well is ignored.
                openDeepLink(type, detailsKey, null);
        }
    }

    /**
     * App links of this app open in the app, other web links in the web view, anything else in
     * the app that takes it.
     */
    public void handleHomeNotificationLink(String link) {
        Uri uri = Uri.parse(link);
        // Only the host is compared, not the scheme or path; a link without a host gives null here
        // and never matches.
        if (ShareUtil.deeplinkUri(Collections.emptyList()).getHost().equals(uri.getHost())) {
            openDeepLink(uri);
        } else if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            openFragment(InternalWebViewFragment.newInstance(link, null));
        } else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                // No installed app can take the URI, so the user gets an alert instead of a crash.
                AlertUtil.showText(this, R.string.no_app, Style.ALERT);
            }
        }
    }

    /**
     * Reads type and details key from the query ("type", "detailskey") or from the path, as
     * ShareUtil.deeplinkUri builds it: /brand/type/key/tab.
     */
    public final void openDeepLink(Uri uri) {
        String type = uri.getQueryParameter(DeepLink.TYPE_PARAM_NAME);
        String key = uri.getQueryParameter(DeepLink.DETAILS_KEY_PARAM_NAME);
        String tab = null;
        List<String> path = uri.getPathSegments();
        // Query parameters win: when the query has a type, the path is ignored and tab stays null.
        // A path like /a/b/c/d gives type b, key c and tab d. A single segment and no query type
        // gives a null type, so nothing opens.
        if (type == null && path.size() > 1) {
            type = path.get(1);
            key = path.size() > 2 ? path.get(2) : null;
            tab = path.size() > 3 ? path.get(3) : null;
        }
        openDeepLink(type, key, tab);
    }

    public final void openDeepLink(String type, String key, String tab) {
        // A link that yields no type opens nothing.
        if (type == null) {
            return;
        }
        switch (type) {
            case DeepLink.DEEP_LINK_TYPE_HOME:
                showTopLevel(new HomeFragment());
                break;
            case DeepLink.DEEP_LINK_TYPE_SETTINGS:
            case DeepLink.DEEP_LINK_TYPE_PUSH_NOTIFICATIONS:
            case DeepLink.DEEP_LINK_TYPE_MY_PERSONAL_DETAILS:
            case DeepLink.DEEP_LINK_TYPE_CONSENTS:
            case DeepLink.DEEP_LINK_TYPE_MY_CHILDREN:
            case DeepLink.DEEP_LINK_TYPE_MY_CALENDARS:
                // the settings open the screen that the link names (MainPreferencesFragment.openLinkedRow)
                showTopLevel(withTab(new MainPreferencesFragment(), type));
                break;
            case DeepLink.DEEP_LINK_TYPE_HELP_FEEDBACK:
            case DeepLink.DEEP_LINK_TYPE_PRIVACY_TERMS:
                Bundle about = new Bundle();
                // The "terms" flag is true only for the privacy-terms link; help and feedback open
                // the same screen with it false.
                about.putBoolean("terms", DeepLink.DEEP_LINK_TYPE_PRIVACY_TERMS.equals(type));
                AboutFragment aboutFragment = new AboutFragment();
                aboutFragment.setArguments(about);
                showTopLevel(aboutFragment);
                break;
            case DeepLink.DEEP_LINK_TYPE_FAVORITES:
            case DeepLink.DEEP_LINK_TYPE_SEARCH_FAVORITE:
                openFavoritesSearch();
                break;
            case DeepLink.DEEP_LINK_TYPE_USER:
                // user/<tab>, e.g. user/driving_schedule
                showTopLevel(withTab(new UserFragment(), key));
                break;
            case DeepLink.DEEP_LINK_TYPE_USER_PROGRAM:
            case DeepLink.DEEP_LINK_TYPE_USER_RESULTS:
            case DeepLink.DEEP_LINK_TYPE_USER_STANDINGS:
            case DeepLink.DEEP_LINK_TYPE_USER_TEAMS:
            case DeepLink.DEEP_LINK_TYPE_USER_VOLUNTEER:
            case DeepLink.DEEP_LINK_TYPE_USER_OFFICIAL:
                // "user_program" opens the tab "program", and so on.
                showTopLevel(withTab(new UserFragment(), type.substring("user_".length())));
                break;
            case DeepLink.DEEP_LINK_TYPE_OFFICIAL:
                // The union flag comes from the current competitionData and is false while that is
                // not loaded. The key goes to the official screen as its second argument.
                showTopLevel(OfficialFragment.newInstance(competitionData != null && Boolean.TRUE.equals(competitionData.isUnionOfficial), key));
                break;
            case DeepLink.DEEP_LINK_TYPE_TEAM_MANAGER:
                showTopLevel(withTab(new TeamManagerFragment(), key));
                break;
            case DeepLink.DEEP_LINK_TYPE_TEAM:
                // Team and match links need network lookups first and open only when those
                // succeed.
                openTeam(key, tab);
                break;
            case DeepLink.DEEP_LINK_TYPE_MATCH_DETAILS:
                openMatch(key, tab);
                break;
            case DeepLink.DEEP_LINK_TYPE_MATCH_RESULT:
                openFragment(MatchResultFragment.newInstance(key, null, null, false));
                break;
            case DeepLink.DEEP_LINK_TYPE_CLUBEVENT:
            case DeepLink.DEEP_LINK_TYPE_VOLUNTEERTASK:
                openProgramItem(key, null);
                break;
            case DeepLink.DEEP_LINK_TYPE_TOURNAMENT_ACTIVATE:
                openTournamentInvitation(key);
                break;
            default:
                // Unknown types are ignored without any message.
                break;
        }
    }

    /**
     * Replaces any arguments the fragment already had; a null tab is stored as a null string.
     */
    private static Fragment withTab(Fragment fragment, String tab) {
        Bundle args = new Bundle();
        args.putString("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    public final void openFavoritesSearch() {
        // Before loadUser has finished, a favorites link or search request opens nothing.
        if (user == null) {
            return;
        }
        Fragment fragment = new FavoritesSearchFragment();
        Bundle args = new Bundle();
        args.putAll(ArgsUtil.asBundle(new UserChildPerspective(0, user), UserChildPerspective.class));
        fragment.setArguments(args);
        showTopLevel(fragment);
    }

    /**
     * The invitation with this details key opens its tournament with the accept/reject banner.
     */
    public final void openTournamentInvitation(String detailsKey) {
        // The invitation and the user are fetched together; the invitation's own clubTournament
        // supplies the tournament argument.
        openWithUser(caller -> caller.create(ClubTournamentInvitationService.class).getClubTournamentInvitation(null, null, detailsKey),
                (user, invitation) -> {
                    Bundle args = new Bundle();
                    args.putAll(ArgsUtil.asBundle(invitation.clubTournament, ClubTournament.class));
                    args.putAll(ArgsUtil.asBundle(invitation, ClubTournamentInvitation.class));
                    args.putAll(ArgsUtil.asBundle(new UserChildPerspective(0, user), UserChildPerspective.class));
                    Fragment fragment = new ClubTournamentFragment();
                    fragment.setArguments(args);
                    openFragment(fragment);
                });
    }

    /**
     * Finds the item with this details key in the program of the user and their persons and opens
     * its details; a match opens at the given tab.
     */
    public final void openProgramItem(String detailsKey, String matchTab) {
        // Shown before the request and dismissed in onBeforeCallback.
        ProgressDialog progressDialog = showProgress();
        // The program of the user and of the user's persons comes back as one list of elements,
        // each with its own perspective.
        UserProgramFragment.getUserProgram(HttpApiCallerFactory.entity(this, true), HttpApiCallerFactory.entity(this, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<List<UserProgramFragment.UserChildProgramElement>>() {
                    @Override
                    public Context getContextForObserver() {
                        return NavigationActivity.this;
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(List<UserProgramFragment.UserChildProgramElement> elements) {
                        for (UserProgramFragment.UserChildProgramElement element : elements) {
                            // Elements without a program are skipped.
                            if (element.getProgramElement() == null) {
                                continue;
                            }
                            for (ProgramItem item : element.getProgramElement().getUserProgram().fullProgram()) {
                                // The first match in list order wins, so a key in the programs of
                                // two persons opens with the first perspective.
                                if (item.detailsKey != null && item.detailsKey.equals(detailsKey)) {
                                    openProgramItem(item, element.getUserChildPerspective(), matchTab);
                                    return;
                                }
                            }
                        }
                        // Gone from the program: the program itself is shown.
                        showTopLevel(withTab(new UserFragment(), UserFragment.Tab.PROGRAM.key));
                    }
                });
    }

    public final void openProgramItem(ProgramItem item, UserChildPerspective perspective, String matchTab) {
        // An item of none of these four types opens nothing.
        if (item instanceof ProgramItemMatch) {
            // Only a match uses matchTab; the other item types open without a tab.
            openFragment(MatchDetailsFragment.newInstance((ProgramItemMatch) item, perspective, matchTab));
        } else if (item instanceof UserProgram.ProgramItemTraining) {
            ProgramItemTrainingViewModel.openTrainingDetails((UserProgram.ProgramItemTraining) item, perspective, this, null);
        } else if (item instanceof ProgramItemClubEvent) {
            ProgramItemClubEventViewModel.openEventDetails((ProgramItemClubEvent) item, perspective, this, null);
        } else if (item instanceof UserProgram.ProgramItemVolunteerTask) {
            ProgramItemVolunteerTaskViewModel.openTaskDetails((UserProgram.ProgramItemVolunteerTask) item, perspective, this, null);
        }
    }

    public final void openMatch(String publicMatchId, String tab) {
        // The match's public id is fetched along with the user.
        openWithUser(caller -> caller.create(ProgramItemMatchService.class).getProgramItemMatch(publicMatchId),
                (user, match) -> openFragment(MatchDetailsFragment.newInstance(match, new UserChildPerspective(0, user), tab)));
    }

    /**
     * Fetches the user together with the item, then opens what the item leads to.
     */
    private <T> void openWithUser(Function<Retrofit, Single<T>> item, BiConsumer<User, T> open) {
        // Shown here and dismissed in onBeforeCallback, whether or not the lookup succeeds.
        ProgressDialog progressDialog = showProgress();
        Retrofit caller = HttpApiCallerFactory.entity(this, true);
        // zip waits for both results and pairs them with the Tuple constructor. If either request
        // fails, open is never called.
        Single.zip(caller.create(UserService.class).getUser(), item.apply(caller), Tuple<User, T>::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new BaseObserver<Tuple<User, T>>() {
                    @Override
                    public Context getContextForObserver() {
                        return NavigationActivity.this;
                    }

                    @Override
                    public void onBeforeCallback() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onDone(Tuple<User, T> tuple) {
                        open.accept(tuple.x, tuple.y);
                    }
                });
    }

    /**
     * Looks the team up together with the team-manager data of the user's persons;
     * TeamSelectObserver then opens the team (or its setup) at the tab.
     */
    public final void openTeam(String publicTeamId, String tabKey) {
        ProgressDialog progressDialog = showProgress();
        Retrofit caller = HttpApiCallerFactory.entity(this, true);
        // The user is turned into one perspective per Person, and the competition data of each is
        // fetched. flatMap collects them in the order they finish, not in perspective order. The
        // whole list is zipped with the team lookup.
        Single.zip(caller.create(UserService.class).getUser()
                                .flatMapObservable(user -> UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Person))
                                .flatMap(perspective -> TeamManagerTeamListFragment.fetchCompetitionData(caller, perspective))
                                .toList(),
                        caller.create(FavoriteSearchTeamService.class).getFavoriteSearchTeam(publicTeamId),
                        Tuple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new TeamSelectObserver(this, progressDialog, publicTeamId, tabKey));
    }

    public static void openTeamTab(NavigationActivity navigationActivity, Team team, String tabKey) {
        // Pushes the team screen, which lands in the second frame only if TeamFragment is a
        // DetailFragment.
        navigationActivity.openFragment(TeamFragment.newInstance(team, tabKey));
    }

    /**
     * Without a questionnaire type (push) the questionnaire list opens instead.
     */
    public final void loadQuestionnaire(String questionnaireId, String questionnaireType) {
        // A push supplies no type, so it opens the questionnaire list as a top-level screen.
        if (questionnaireType == null) {
            showTopLevel(new PersonalQuestionnairesFragment());
            return;
        }
        HttpApiCallerFactory.entity(this, false).create(QuestionnaireResultService.class)
                .getQuestionnaireResult(questionnaireId, questionnaireType, null, null)
                .map(result -> Optional.<Questionnaire>of(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(autoDisposeConverter())
                .subscribe(new QuestionnaireObserver(this, showProgress()));
    }

    public static void openQuestionnaire(NavigationActivity navigationActivity, Questionnaire questionnaire) {
        QuestionnaireFragment fragment = new QuestionnaireFragment();
        Bundle args = new Bundle();
        // The questionnaire goes into the arguments through ArgsUtil, the same way the other
        // screens here receive their model objects.
        args.putAll(ArgsUtil.asBundle(questionnaire, Questionnaire.class));
        fragment.setArguments(args);
        // Pushed, so back returns to the screen the questionnaire was opened from.
        navigationActivity.openFragment(fragment);
    }
}
