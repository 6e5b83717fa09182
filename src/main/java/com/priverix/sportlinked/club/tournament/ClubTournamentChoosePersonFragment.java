/*
 * Lists the people a club tournament invitation can be accepted for and records the chosen one on
 * the invitation. setArguments takes the user, via a UserChildPerspective, and the invitation from
 * the bundle. initUIAfterToolbar builds two sections: a personal section holding only the user's
 * linked person, and a children section holding the user's children. It hands both to the inner
 * PersonAdapter. Tapping a row sets the invitation's domain and personId according to the kind of
 * person, then opens ClubTournamentChooseNameFragment with this fragment's arguments.
 */
package com.priverix.sportlinked.club.tournament;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.club.logic.ClubPerson;
import com.priverix.sportlinked.club.tournament.logic.ClubTournamentInvitation;
import com.priverix.sportlinked.person.logic.Person;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.person.viewmodel.PersonViewModel;
import com.priverix.sportlinked.user.helper.UserChildPerspective;
import com.priverix.sportlinked.user.logic.User;
import com.priverix.sportlinked.util.ArgsUtil;
import com.priverix.sportlinked.util.fragments.BaseToolbarFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClubTournamentChoosePersonFragment extends BaseToolbarFragment {
    /**
     * Shared with PersonAdapter, which overwrites domain and personId on every tap.
     */
    public ClubTournamentInvitation invitation;
    /**
     * Read in initUIAfterToolbar for the linked person and children, so setArguments must have run
     * first.
     */
    public User user;

    @Override
    public int getTitle() {
        return R.string.choose_person_allcaps;
    }

    @Override
    public int getRootLayout() {
        return R.layout.fragment_clubtournament_choose_person;
    }

    @Override
    public void initUIAfterToolbar() {
        ((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(true);
        ((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).setAdapter(new ClubTournamentChoosePersonFragment.PersonAdapter());
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        ((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());

        List<AdapterSection> sections = new ArrayList<>();
        List<Person> personal = new ArrayList<>();
        personal.add(user.getLinkedPerson());
        sections.add(new AdapterSection(getString(R.string.personal_allcaps), personal));
        // The children section uses the list from user.userChildren as it is; an empty list yields
        // an empty section.
        sections.add(new AdapterSection(getString(R.string.my_children_title), user.userChildren.getChildren()));
        ((ClubTournamentChoosePersonFragment.PersonAdapter) ((RecyclerView) findViewById(R.id.list)).getAdapter()).setSections(sections);
    }

    @Override
    public void setArguments(Bundle args, boolean initialize) {
        super.setArguments(args, initialize);
        // The bundle must carry a UserChildPerspective, because its getUser result is used
        // directly.
        user = ArgsUtil.fromArgs(args, UserChildPerspective.class).getUser();
        invitation = ArgsUtil.fromArgs(args, ClubTournamentInvitation.class);
    }


    public class PersonAdapter extends AdvancedRecyclerViewAdapter {
        public PersonAdapter() {
            super(false);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object item) {
            bindPerson((PersonViewHolder) holder, (Person) item);
        }

        /**
         * The cases are checked in order. A personId of "GUEST" clears both fields, even for a
         * ClubPerson, because that check comes first. A ClubPerson uses its clubId as the domain
         * and its personInternalId as text, so id 42 gives personId "42". Any other person has no
         * domain and keeps its own personId.
         */
        public final void onPersonClicked(Person person, View view) {
            if ("GUEST".equals(person.personId)) {
                invitation.domain = null;
                invitation.personId = null;
            } else if (person instanceof ClubPerson) {
                invitation.domain = ((ClubPerson) person).clubId;
                invitation.personId = String.valueOf(((ClubPerson) person).personInternalId);
            } else {
                invitation.domain = null;
                invitation.personId = person.personId;
            }
            // The name screen gets this fragment's arguments bundle; the edited invitation object
            // is not passed to it separately.
            Fragment result_fragment = new ClubTournamentChooseNameFragment();
            result_fragment.setArguments(getArguments());
            openFragment(result_fragment);
        }

        public void bindPerson(PersonViewHolder holder, final Person person) {
            holder.fillWith(new PersonViewModel(person, false));
            // The listener is replaced on every bind, so a recycled row always reports the person
            // it currently shows.
            holder.itemView.setOnClickListener(view -> onPersonClicked(person, view));
        }

        @Override
        public PersonViewHolder<PersonViewModel> onCreateContentViewHolder(ViewGroup viewGroup) {
            return new PersonViewHolder<>(viewGroup, false);
        }

    }


}
