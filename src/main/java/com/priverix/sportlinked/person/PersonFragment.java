/*
 * Shows a person's detail screen: a header with name, age class and photo, above a tabbed pager
 * whose pages depend on the person's competition data. The arguments supply the person and an
 * optional tab to open. initUIAfterRefresh sets up the header and an empty pager, refreshImpl
 * loads the competition data, and populateTabs rebuilds the page list and shows the tabs. A
 * personId that starts with "PRIVATE" skips both the header and the load, and on resume the screen
 * removes itself with a privacy alert.
 */
package com.priverix.sportlinked.person;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsViewPagerOnPageChangeListener;
import com.priverix.sportlinked.analytics.HasSections;
import com.priverix.sportlinked.favorites.helper.Favoritable;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.logic.PersonCompetitionData;
import com.priverix.sportlinked.person.service.PersonCompetitionDataService;
import com.priverix.sportlinked.person.viewmodel.PersonImageViewModel;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseFavoriteFragment;
import com.priverix.sportlinked.util.fragments.BaseTitleFragment;
import com.priverix.sportlinked.util.fragments.BetaFragment;
import com.priverix.sportlinked.util.fragments.DetailFragment;
import com.priverix.sportlinked.util.ui.BaseViewPager2Adapter;
import com.priverix.sportlinked.util.viewholder.ImageViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.keyboardsurfer.android.widget.crouton.Style;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PersonFragment extends BaseFavoriteFragment implements DetailFragment,
		HasSections {
	public ViewPager2 viewPager;
	public TabLayout tabLayout;
	public Person person;
	public PersonCompetitionData competitionData;
	/**
	 * Passed to the pager adapter, which is notified after each rebuild; a tab's position is its
	 * index in this list.
	 */
	public final List<Fragment> subFragments = new ArrayList<>();
	/**
	 * Class name of the sub-fragment to open first, taken from the "tab" argument; may be null.
	 */
	public String tabName;

	/**
	 * Created in attachTabs and null until then, so populateTabs logs a screen view only once the
	 * tabs are attached.
	 */
	public AnalyticsViewPagerOnPageChangeListener pageChangeListener = null;
	public final Handler privacyHandler = new Handler();

	public PersonFragment() {

	}

	/**
	 * A page that is not a BaseTitleFragment gets empty tab text, and nothing is set while the
	 * fragment has no context.
	 */
	private void setTabTitle(TabLayout.Tab tab, int position) {
		if (getContext() != null) {
			tab.setText(!(subFragments.get(position) instanceof BaseTitleFragment) ? "" : getString(((BaseTitleFragment) subFragments.get(position)).getTitle()));
		}
	}

	private void attachTabs() {
		try {

			// The mediator creates one tab per adapter page, names it through setTabTitle, and
			// rebuilds the tabs when the adapter reports changes.
			new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> setTabTitle(tab, position)).attach();

			// Beta pages get the beta tab layout, and the page whose class name equals tabName
			// becomes the current item; if none matches, the pager stays where it is.
			for (int i = 0; i < subFragments.size(); i++) {
				if (subFragments.get(i) instanceof BetaFragment) {
					TabLayout.Tab tab = tabLayout.getTabAt(i);
					if (tab != null) {
						tab.setCustomView(R.layout.tab_beta);
						tab.setText(((BaseTitleFragment) subFragments.get(i)).getTitle());
					}
				}
				if (tabName != null && tabName.equals(subFragments.get(i).getClass().getName())) {
					viewPager.setCurrentItem(i);
				}
			}

			if (pageChangeListener == null) {
				pageChangeListener = new PersonPageChangeListener(this);
				viewPager.registerOnPageChangeCallback(pageChangeListener);
			}

		} catch (IllegalStateException ignored) {
			// Fragment was gone when callback is executed
		}
	}

	/**
	 * Pops this screen, then shows an info message saying privacy does not allow it.
	 */
	public final void popBackWithPrivacyAlert() {
		requireActivity().getSupportFragmentManager().popBackStack();

		AlertUtil.showText(getActivity(), R.string.not_allowed_privacy, Style.INFO);
	}

	/**
	 * Runs on the main thread after competitionData has arrived, and needs tabLayout and viewPager
	 * to be set by initUIAfterRefresh.
	 */
	public final void populateTabs() {
		subFragments.clear();

		// The teams page is added when either team list is non-empty; each page gets this
		// fragment's arguments, including the person.
		if (!competitionData.personTeamList.isEmpty() || !competitionData.guestTeamsList.isEmpty()) {
			PersonTeamsFragment personTeamsFragment = new PersonTeamsFragment();
			personTeamsFragment.setArguments(getArguments());
			subFragments.add(personTeamsFragment);
		}
		// The official page is added for a union official or when official match results exist, so
		// a person can end up with zero, one or two pages.
		if (competitionData.isUnionOfficial || !competitionData.officialMatchResults.matchResultList.isEmpty()) {
			PersonOfficialFragment personOfficialFragment = new PersonOfficialFragment();
			personOfficialFragment.setArguments(getArguments());
			subFragments.add(personOfficialFragment);
		}

		tabLayout.setTabMode(subFragments.size() <= 3 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
		tabLayout.setVisibility(View.VISIBLE);

		BaseViewPager2Adapter adapter = (BaseViewPager2Adapter) viewPager.getAdapter();
		if (adapter != null) adapter.notifyDataSetChanged();
		// ViewPager2 rejects a limit of 0, so an empty list falls back to -1, its default; with
		// two pages the limit of 2 keeps both alive.
		viewPager.setOffscreenPageLimit(subFragments.size() > 0 ? subFragments.size() : -1);

		if (pageChangeListener != null) {
			pageChangeListener.logScreenView(viewPager.getCurrentItem());
		}

		refresh(true, true, false);
	}

	@Override
	public void initUIAfterRefresh() {
		// A private person keeps the bare layout, and onResumeImpl then removes the screen.
		if (person.personId.startsWith("PRIVATE")) return;

		findViewById(R.id.details).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.title)).setText(person.getFullName(false));
		((TextView) findViewById(R.id.details)).setText(person.ageClassName);
		findViewById(R.id.club_logo).setVisibility(View.GONE);
		findViewById(R.id.person_image).setVisibility(View.VISIBLE);
		new ImageViewHolder(findViewById(R.id.person_image)).fillWith(new PersonImageViewModel(person, false));

		viewPager = (ViewPager2) findViewById(R.id.pager);
		// Page state is not saved, and the adapter is built over subFragments, which stays empty
		// until populateTabs fills it.
		viewPager.setSaveEnabled(false);
		viewPager.setAdapter(new BaseViewPager2Adapter(this, subFragments));
		tabLayout = (TabLayout) findViewById(R.id.indicator);
		tabLayout.setVisibility(View.GONE);
		tabLayout.setTabMode(TabLayout.MODE_FIXED);

		// Posted to the message queue, so the tabs are attached only after this method and the
		// current layout pass return.
		tabLayout.post(this::attachTabs);
	}

	@Override
	public void onResumeImpl() {
		super.onResumeImpl();
		if (person.personId.startsWith("PRIVATE")) { // details of a private person are not shown
			// The pop runs 500 ms after each resume unless onPauseImpl removes it first.
			privacyHandler.postDelayed(this::popBackWithPrivacyAlert, 500);
		}
	}

	@Override
	public void onPauseImpl() {
		super.onPauseImpl();
		// A pop still pending when the screen is left is dropped; the next resume posts it again.
		privacyHandler.removeCallbacksAndMessages(null);
	}

	@Override
	public void refreshImpl(boolean failOnCacheMiss, Activity activity) {
		if (person.personId.startsWith("PRIVATE")) { // private person: nothing to load
			doneRefreshing();
			return;
		}
		// Fetches on an io thread and delivers on the main thread, with disposal handled through
		// autoDisposeConverter; PersonOfficialFragment makes the same call with false as the
		// second argument.
		HttpApiCallerFactory.entity(activity, failOnCacheMiss).create(PersonCompetitionDataService.class)
				.getPersonCompetitionData(person.personId, true)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.as(autoDisposeConverter())
				.subscribe(new BaseObserver<PersonCompetitionData>() {
					@Override
					public Context getContextForObserver() {
						return activity;
					}

					@Override
					public void onBeforeCallback() {
						doneRefreshing();
					}

					@Override
					public void onDone(PersonCompetitionData personCompetitionData) {
						competitionData = personCompetitionData;

						populateTabs();
					}
				});
	}

	@Override
	public void setArguments(Bundle args, boolean keepExistingArguments) {
		super.setArguments(args, keepExistingArguments);

		// Both values come from the bundle that populateTabs later hands on to each sub-fragment.
		person = ArgsUtil.fromArgs(args, Person.class);
		tabName = args.getString("tab");
	}

	@Override
	public int getTitle() {
		return R.string.person_details_title;
	}

	@Override
	public Favoritable getFavoritable() {
		return person;
	}

	@Override
	public List<Fragment> getSubFragments() {
		return subFragments;
	}

	@Override
	public String[] refreshFor() {
		return new String[]{"FINALIZE"};
	}
}
