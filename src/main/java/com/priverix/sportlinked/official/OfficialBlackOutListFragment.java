/*
 * Loads the signed-in user, expands it into person perspectives and fetches competition data for
 * each one, keeping only the people marked as union officials, ordered by the perspective's
 * sortOrder. The request chain runs on an IO thread and hands the combined list to the main
 * thread, where it replaces unionOfficials. If exactly one official remains, the list screen is
 * popped and that person's edit fragment opens directly. Otherwise the adapter rebuilds its single
 * section from unionOfficials, and tapping a row opens the same edit fragment.
 */
package com.priverix.sportlinked.official;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.home.NavigationActivity;
import com.priverix.sportlinked.matchform.MatchFormStyleFragment;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.user.datamodel.UserEntity;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.logic.UserCompetitionData;
import com.priverix.sportlinked.user.service.UserCompetitionDataService;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfficialBlackOutListFragment extends RefreshFragment implements MatchFormStyleFragment
{
	/**
	 * This list is replaced as a whole on each successful refresh and read by the adapter whenever
	 * its sections are rebuilt.
	 */
	public List<UnionOfficialItem> unionOfficials = new ArrayList<>();

	@Override public int getRootLayout() { return R.layout.fragment_list_swipe; }

	@Override public int getTitle() { return R.string.official_blackout_add; }

	/**
	 * updateUI later casts the adapter back to OfficialBlackOutAdapter, so the adapter set here
	 * must stay of that type.
	 */
	@Override
	public void initUIAfterRefresh()
	{
		((RecyclerView)findViewById(R.id.list)).setNestedScrollingEnabled(false);
		((RecyclerView)findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
		((RecyclerView)findViewById(R.id.list)).setAdapter(new OfficialBlackOutAdapter());
		((RecyclerView)findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
		((RecyclerView)findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
	}

	@Override
	public void refreshImpl(boolean refreshCache, Activity activity)
	{
		// The user is fetched once, then flatMap starts one competition data request per
		// perspective, so results can arrive in any order. toList waits for all of them, which is
		// why onDone sorts. The user call passes true rather than refreshCache.
		HttpApiCallerFactory
			.entity(activity, true)
			.create(UserService.class)
			.getUser()
			.flatMapObservable(OfficialBlackOutListFragment::getPersonPerspectives)
			.flatMap(perspective -> loadCompetitionData(activity, refreshCache, perspective))
			.toList()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.as(autoDisposeConverter())
			.subscribe(new BaseObserver<List<UnionOfficialItem>>()
			{
				@Override public void onBeforeCallback() { doneRefreshing(); }
				@Override public Context getContextForObserver() { return activity; }

				@Override
				public void onDone(List<UnionOfficialItem> response)
				{
					// This sorts ascending by sortOrder. For example, orders 2 and 5 give 2 - 5 =
					// -3, so the first item stays in front.
					Collections.sort(response, (o1, o2) -> UnionOfficialItem.getPerspective(o1).sortOrder - UnionOfficialItem.getPerspective(o2).sortOrder);
	
					// A new list is built instead of filtering in place, so entries from an
					// earlier refresh never linger.
					unionOfficials = new ArrayList<>();
					for (UnionOfficialItem result : response)
						if (UnionOfficialItem.getCompetitionData(result).isUnionOfficial)
							unionOfficials.add(result);

					// For example, two persons with one union official give a size of 1, so the
					// list skips itself and opens that official's editor. Zero officials fall
					// through to updateUI and show an empty section.
					if (unionOfficials.size() == 1)
					{
						((NavigationActivity)getActivity()).forceOnBackPressed();
						openEditFragment(UnionOfficialItem.getPerspective(unionOfficials.get(0)));
					}
					else
						updateUI();
				}
			});
	}

	/**
	 * Only perspectives of the Person account type are emitted for the per-person requests.
	 */
	private static ObservableSource<UserChildPerspective> getPersonPerspectives(User user)
    {
        return UserChildPerspective.getUserChildPerspectives(user, UserEntity.AccountType.Person);
    }

    /**
     * Each result is paired with the perspective that requested it, so the person stays attached
     * after flatMap interleaves the responses.
     */
    public static ObservableSource<UnionOfficialItem> loadCompetitionData(Activity activity, boolean refreshCache, UserChildPerspective perspective)
    {
        return HttpApiCallerFactory
            .entity(activity, refreshCache)
            .create(UserCompetitionDataService.class)
            .getUserCompetitionData(perspective.getPersonId(), false)
            .toObservable()
            .map(cd -> createItem(perspective, cd));
    }

    public static UnionOfficialItem createItem(UserChildPerspective perspective, UserCompetitionData cd)
    {
        return new UnionOfficialItem(perspective, cd);
    }

	/**
	 * Only the perspective is passed, converted by ArgsUtil, so the edit fragment must read it
	 * back as a UserChildPerspective.
	 */
	public final void openEditFragment(UserChildPerspective perspective)
	{
		Fragment f = new OfficialBlackOutEditFragment();
		Bundle b = new Bundle();
		b.putAll(ArgsUtil.asBundle(perspective, UserChildPerspective.class));
		f.setArguments(b);
		openFragment(f);
	}

	public void updateUI()
	{
		((OfficialBlackOutAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
	}

	/**
	 * Pairs a perspective with its competition data so onDone can sort by one and filter by the
	 * other.
	 */
	public static class UnionOfficialItem {
		public final UserChildPerspective perspective;
		public final UserCompetitionData competitionData;

		public UnionOfficialItem(UserChildPerspective perspective, UserCompetitionData competitionData)
		{
			this.perspective = perspective;
			this.competitionData = competitionData;
		}

		public static UserChildPerspective getPerspective(UnionOfficialItem item) { return item.perspective; }
		public static UserCompetitionData getCompetitionData(UnionOfficialItem item) { return item.competitionData; }
	}

	public class OfficialBlackOutAdapter extends AdvancedRecyclerViewAdapter
	{
		public OfficialBlackOutAdapter() { super(false); }

		/**
		 * Only the perspectives are kept in the section, which is why onBindContentViewHolder
		 * casts its content object to UserChildPerspective.
		 */
		public void notifySectionsChanged()
		{
			List<AdapterSection> sections = new ArrayList<>();
			List<UserChildPerspective> entries = new ArrayList<>();
	
			for (UnionOfficialItem s : unionOfficials)
				entries.add(UnionOfficialItem.getPerspective(s));
	
			sections.add(new AdapterSection(entries));
			setSections(sections);
		}
	
		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder untypedHolder, Object object)
		{
			// Both casts rely on onCreateContentViewHolder returning a PersonViewHolder and on
			// notifySectionsChanged supplying only perspectives.
			PersonViewHolder holder = (PersonViewHolder) untypedHolder;
			UserChildPerspective perspective = (UserChildPerspective) object;
			bindPerspective(holder, perspective);
		}
	
		public final void onPerspectiveClicked(UserChildPerspective perspective, View view) { openEditFragment(perspective); }
	
		public void bindPerspective(PersonViewHolder holder, UserChildPerspective perspective)
		{
			PersonViewModel viewModel = new PersonViewModel(perspective.getPerson(), isScrolling());
			holder.fillWith(viewModel);
			// The listener is reset on every bind, so a recycled row opens the person it currently
			// shows.
			holder.itemView.setOnClickListener(view -> onPerspectiveClicked(perspective, view));
		}
	
		@Override
		public PersonViewHolder onCreateContentViewHolder(ViewGroup parent)
		{
			return new PersonViewHolder<>(parent, false, R.layout.actions_more);
		}
	}
}
