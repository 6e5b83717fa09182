/*
 * Screen that lists the children and club persons of the User returned by UserService.getUser.
 * refreshImpl fetches that User off the main thread, stores it in the user field and calls
 * updateUI, which rebuilds the adapter's single section from that field. initUIAfterRefresh wires
 * the RecyclerView and the info button, and updateUI depends on the adapter it installs. Tapping a
 * row opens PersonalDataFragment with a child strategy.
 */
package com.priverix.sportlinked.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.networking.BaseObserver;
import com.priverix.sportlinked.networking.HttpApiCallerFactory;
import com.priverix.sportlinked.person.PersonalDataFragment;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.user.service.UserService;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.InternalWebViewFragment;
import com.priverix.sportlinked.util.fragments.RefreshFragment;
import com.priverix.sportlinked.util.fragments.ScrollFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserChildrenFragment extends RefreshFragment implements ScrollFragment {
  /**
   * Latest User delivered by refreshImpl. It is null until the first response arrives, and until
   * then the list has no entries.
   */
  private User user;

  @Override
  public void initUIAfterRefresh() {
    ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(false);
    ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(requireActivity()));
    ((RecyclerView) findViewById(R.id.list)).setAdapter(new ChildrenAdapter());
    ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(requireActivity()));
    ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());

    // The info button opens the support page for this screen in the in-app web view.
    findViewById(R.id.info_button).setOnClickListener(this::openSupportPage);
  }

  private void openSupportPage(View view) {
    openFragment(InternalWebViewFragment.newInstance(getString(R.string.url_support_my_children), null));
  }

  @Override
  public void refreshImpl(boolean forceRefresh, final Activity activity) {
    // The request runs on the IO scheduler and delivers its result on the main thread, so the
    // observer can touch views. as(autoDisposeConverter()) lets the subscription be disposed
    // automatically with this fragment.
    HttpApiCallerFactory.entity(activity, forceRefresh)
      .create(UserService.class)
      .getUser()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .as(autoDisposeConverter())
      .subscribe(new BaseObserver() {
        public void onUserReceived(User user) {
          UserChildrenFragment.this.user = user;
          UserChildrenFragment.this.updateUI();
        }

        @Override
        public void onBeforeCallback() {
          UserChildrenFragment.this.doneRefreshing();
        }

        @Override
        public void onDone(Object result) {
          // The result is cast to User, so any other type throws ClassCastException here.
          onUserReceived((User) result);
        }

        @Override
        public Context getContextForObserver() {
          return activity;
        }
      });
  }

  @Override
  public void updateUI() {
    ((ChildrenAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
  }

  @Override
  public int getRootLayout() {
    return R.layout.fragment_mychildren;
  }

  @Override
  public int getTitle() {
    return R.string.my_children_title;
  }

  @Override
  public RecyclerView getScrollRecyclerView() {
    return (RecyclerView) findViewById(R.id.list);
  }

  public class ChildrenAdapter extends AdvancedRecyclerViewAdapter {

    public ChildrenAdapter() {
      super(false);
    }

    @Override
    public PersonViewHolder onCreateContentViewHolder(ViewGroup viewGroup) {
      return new PersonViewHolder<>(viewGroup, false, R.layout.actions_more);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
      bindPersonHolder((PersonViewHolder) holder, (Person) item);
    }

    public void bindPersonHolder(final PersonViewHolder holder, final Person person) {
      // isScrolling() is read at bind time, so the view model records whether the list was
      // scrolling when this row was bound.
      holder.fillWith(new PersonViewModel(person, isScrolling()));
      // The listener is reset on every bind, so a recycled row opens the person it currently
      // shows.
      holder.itemView.setOnClickListener(view -> onPersonClicked(person, view));
    }

    private void onPersonClicked(Person person, View view) {
      openChildPersonalData(person);
    }

    @Override
    public int getNoResultsLayout() {
      return R.layout.no_results_children;
    }

    public void notifySectionsChanged() {
      List sections = new ArrayList<>();

      // One section holding both the user's own children and the club persons
      List<Object> objects = new ArrayList<>();
      // Without a user the single section is empty. With one, the user's own children come first
      // and club persons follow, e.g. 2 children and 1 club person give 3 rows in that order.
      if (user != null) {
        objects.addAll(user.userChildren.personList);
        objects.addAll(user.userChildren.clubPersonList);
      }

      sections.add(new AdapterSection(objects));

      // Replaces all earlier sections, so each refresh rebuilds the list from the current user.
      setSections(sections);
    }

  }

  private void openChildPersonalData(Person person) {
    Fragment fragment = new PersonalDataFragment();
    Bundle bundle = new Bundle();
    // ArgsUtil packs a ChildPersonalDataStrategy for the tapped person, typed as
    // PersonalDataStrategy, into the new fragment's arguments.
    bundle.putAll(ArgsUtil.asBundle(new PersonalDataFragment.ChildPersonalDataStrategy(person), PersonalDataFragment.PersonalDataStrategy.class));
    fragment.setArguments(bundle);
    openFragment(fragment);
  }

}
