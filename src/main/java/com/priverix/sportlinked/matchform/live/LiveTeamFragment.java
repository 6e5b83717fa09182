/*
 * Lists one team's persons (home or away, from the "isHome" argument) in a sectioned RecyclerView,
 * reading all data from the parent BaseLiveFragment. When that parent is a LiveInputFragment, rows
 * also take input: a tap passes the person to the parent, a long press marks them as not played,
 * and a tap on the inactive overlay marks them as played again. Under KNZB config a long press on
 * the shirt area flips the card to a number field typed on the console's custom keyboard. Applying
 * that number edits the shared person objects in place, swaps numbers and functions with a
 * teammate who had it, records CAP_NUMBER_CHANGE events on the parent and redraws the list.
 */
package com.priverix.sportlinked.matchform.live;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.constants.Config;
import com.priverix.sportlinked.constants.MatchEventType;
import com.priverix.sportlinked.match.logic.MatchEvent;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPerson;
import com.priverix.sportlinked.matchform.logic.MatchFormTeamPersons;
import com.priverix.sportlinked.team.logic.TeamPersonFunction;
import com.priverix.sportlinked.team.viewholder.TeamPersonLiveViewHolder;
import com.priverix.sportlinked.team.viewmodel.TeamPersonLiveViewModel;
import com.priverix.sportlinked.util.AlertUtil;
import com.priverix.sportlinked.util.BaseTextWatcher;
import com.priverix.sportlinked.util.fragments.BaseFragment;
import com.priverix.sportlinked.util.ui.AdapterSection;
import com.priverix.sportlinked.util.ui.AdvancedRecyclerViewAdapter;
import com.priverix.sportlinked.util.ui.FlipAnimation;
import com.priverix.sportlinked.util.ui.SimpleDividerItemDecoration;
import com.priverix.sportlinked.util.ui.StickyHeaderItemDecoration;

import de.keyboardsurfer.android.widget.crouton.Style;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

public class LiveTeamFragment extends BaseFragment {

    @Override
    public int getRootLayout() {
        return R.layout.fragment_dwf_live_team;
    }

	/**
	 * Set from the arguments; picks which team's persons, name and team id every later lookup on
	 * the parent uses.
	 */
	public boolean home;

	@Override
	public void setArguments(Bundle bundle,boolean retainInstance) {
		super.setArguments(bundle,retainInstance);
		// A bundle without the "isHome" key yields false here.
		this.home = bundle.getBoolean("isHome");
	}
	
	/**
	 * Casts whatever the parent is, so the fragment must be hosted as a child of a
	 * BaseLiveFragment; callers dereference the result directly.
	 */
	private BaseLiveFragment getBaseLiveFragment() {
		return (BaseLiveFragment)getParentFragment();
	}
	
	/**
	 * Only a LiveInputFragment parent receives the person; with any other parent the tap does
	 * nothing. Under KNZB a non-staff person is refused while a yellow or red card event is among
	 * the selected events: an alert shows and the parent is not called. Staff always pass through.
	 */
	public void setTeamPerson(final MatchFormTeamPerson teamPerson) {
		BaseLiveFragment liveFragment = getBaseLiveFragment();
		if(liveFragment instanceof LiveInputFragment) {
			if (Config.isKNZB() && !teamPerson.isStaff()) {
				for (MatchEvent matchEvent : ((LiveInputFragment) liveFragment).getSelectedEvents()) {
					if (matchEvent.getMatchEventType() != null && (matchEvent.getMatchEventType() == MatchEventType.YELLOW || matchEvent.getMatchEventType() == MatchEventType.RED)) {
						AlertUtil.showText(getContext(), R.string.player_cannot_get_card, Style.ALERT);
						return;
					}
				}
			}
			((LiveInputFragment)liveFragment).setTeamPerson(home, teamPerson);
		}
	}

	/**
	 * The adapter must be set before updateUI runs, because updateUI casts getAdapter() and would
	 * fail on null.
	 */
	@Override
	public void initUI() {
		((RecyclerView) findViewById(R.id.list)).setNestedScrollingEnabled(false);
		((RecyclerView) findViewById(R.id.list)).setLayoutManager(new LinearLayoutManager(getActivity()));
		((RecyclerView) findViewById(R.id.list)).setAdapter(new TeamPersonAdapter());
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
		((RecyclerView) findViewById(R.id.list)).addItemDecoration(new StickyHeaderItemDecoration());
		updateUI();
	}

	/**
	 * Rebuilds every section from the parent's current data; it needs initUI to have run first so
	 * the list has its adapter.
	 */
	public void updateUI() {
		((TeamPersonAdapter)((RecyclerView) findViewById(R.id.list)).getAdapter()).notifySectionsChanged();
	}

	public class TeamPersonAdapter extends AdvancedRecyclerViewAdapter {

		public TeamPersonAdapter() {
			super(false);
		}

		@Override
		public int getSectionHeaderLayout() {
			return R.layout.list_item_header_dwf;
		}
		
		/**
		 * With base players allowed and not NBB there are three sections (team name with base
		 * players, substitutes, staff); otherwise two (team name with all players, staff).
		 */
		public void notifySectionsChanged() {
			List<AdapterSection> sections = new ArrayList<>();
			
			MatchFormTeamPersons matchFormTeamPersons = getBaseLiveFragment().getTeamPersons(home);

			if (getBaseLiveFragment().allowsBasePlayers() && !Config.isNBB()) {
				addSection(sections, getBaseLiveFragment().getTeam(home).teamName, matchFormTeamPersons.getBasePlayers());
				addSection(sections, getString(R.string.substitutes_allcaps), matchFormTeamPersons.getSubstitutes());
			} else {
				addSection(sections, getBaseLiveFragment().getTeam(home).teamName, matchFormTeamPersons.getPlayers());
			}

			addSection(sections, getString(R.string.staff_allcaps), matchFormTeamPersons.getStaff());
			
			setSections(sections);
		}

		public final void addSection(List<AdapterSection> sections, String subject, List<MatchFormTeamPerson> players) {
			// The list is copied into a new List<Object> for the section, but the person objects
			// are still shared, so changes to them show on the next bind.
			sections.add(new AdapterSection(subject, new ArrayList<Object>(players), false));
		}

		@Override
		public TeamPersonLiveViewHolder onCreateContentViewHolder(ViewGroup parent) {
			return new TeamPersonLiveViewHolder(parent);
		}

		@Override
		public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final Object object) {
			bindPerson((TeamPersonLiveViewHolder) holder, (MatchFormTeamPerson) object);
		}
		
		/**
		 * Listeners are set again on every bind because holders are recycled and each lambda
		 * captures the person being bound. Rows from a non-input parent get no listeners at all.
		 */
		public void bindPerson(final TeamPersonLiveViewHolder holder, final MatchFormTeamPerson person) {
			holder.fillWith(new TeamPersonLiveViewModel(person, home, getBaseLiveFragment().getMatchEvents(), getContext(), isScrolling()));
			
			if (getBaseLiveFragment() instanceof LiveInputFragment) {
				final View shirtNumberEdit = holder.itemView.findViewById(R.id.shirt_number_edit);
				final View backShirtNumber = holder.itemView.findViewById(R.id.back_shirt_number);

				// Losing focus while the number side is showing flips the card back to the front.
				backShirtNumber.setOnFocusChangeListener((v, hasFocus) -> {
					if (!hasFocus && backShirtNumber.getVisibility() == View.VISIBLE) {
						flipCard(shirtNumberEdit, backShirtNumber, null);
					}
				});
				holder.itemView.setOnClickListener(view -> onPersonClicked(person, view));
				holder.itemView.findViewById(R.id.inactive).setOnClickListener(view -> onInactiveClicked(person, view));
				if (Config.isKNZB()) {
					setupFlipLongClick(holder, person, shirtNumberEdit, backShirtNumber);
				}
				// Long press on the whole row; under KNZB the flip_container inside it has its own
				// long-press handler.
				holder.itemView.setOnLongClickListener(view -> onPersonLongClick(person, holder, view));
			}
		}

		/**
		 * A person is marked as not played only when no match event refers to their personId;
		 * otherwise an alert explains why. It returns true in both cases, so the long press is
		 * consumed and the row click does not also fire.
		 */
		public final boolean onPersonLongClick(MatchFormTeamPerson person, TeamPersonLiveViewHolder holder, View view) {
			if (getBaseLiveFragment().getMatchEvents().filterMatchEventsWithPerson(person.personId).size() == 0) {
				person.hasPlayed = false;
				holder.itemView.findViewById(R.id.inactive).setVisibility(View.VISIBLE);
			} else {
				AlertUtil.showText(getActivity(), R.string.has_match_events_attached, Style.ALERT);
			}
            return true;
		}

		private void onPersonClicked(MatchFormTeamPerson person, View view) {
			setTeamPerson(person);
		}

		/**
		 * Reverses the long press: hides the overlay that was tapped and sets hasPlayed back to
		 * true.
		 */
		public void onInactiveClicked(MatchFormTeamPerson person, View view) {
			view.setVisibility(View.GONE);
			person.hasPlayed = true;
		}

		/**
		 * The parameter named liveViewHolder is the row's person and is passed to the listener as
		 * such.
		 */
		public final void setupFlipLongClick(final TeamPersonLiveViewHolder holder, final MatchFormTeamPerson liveViewHolder, final View shirtNumberEdit, final View backShirtNumber) {
			holder.itemView.findViewById(R.id.flip_container).setOnLongClickListener(new PersonLongClickListener(backShirtNumber, holder, liveViewHolder, shirtNumberEdit));
		}

		/**
		 * One instance per bound row. It holds that row's views and person, and textWatcher is
		 * kept here so the same watcher can be removed later by applyShirtNumber and by the focus
		 * listener.
		 */
		public class PersonLongClickListener implements View.OnLongClickListener {

			private final View shirtNumberEdit;
			private final View backShirtNumber;
			private final TeamPersonLiveViewHolder holder;
			private final MatchFormTeamPerson person;
			public TextWatcher textWatcher;

			PersonLongClickListener(final View backShirtNumber, final TeamPersonLiveViewHolder holder,
					final MatchFormTeamPerson person, final View shirtNumberEdit) {
				this.backShirtNumber = backShirtNumber;
				this.holder = holder;
				this.person = person;
				this.shirtNumberEdit = shirtNumberEdit;
			}

			/**
			 * May be called from the keyboard callback, so the work is posted to the UI thread. It
			 * is skipped when the fragment has no activity.
			 */
			public void onTextEntryComplete() {
				Activity activity = getActivity();
				if (activity != null) {
					activity.runOnUiThread(() -> applyShirtNumber(backShirtNumber, holder, person));
				}
			}

			/**
			 * The keyboard is hidden and the watcher removed before validation, so a rejected
			 * number still ends editing.
			 */
			public final void applyShirtNumber(View backShirtNumber, TeamPersonLiveViewHolder holder, MatchFormTeamPerson person) {
				backShirtNumber.clearFocus();
				((LiveInputConsoleFragment) getBaseLiveFragment().getChildFragmentManager().findFragmentById(R.id.console)).getKeyboard().hideCustomKeyboard();
				// -1 stands for an empty or unparseable entry and clears the number: "" gives -1,
				// "07" gives 7.
				int shirtNumber = -1;
				try {
					shirtNumber = Integer.parseInt(((EditText) holder.itemView.findViewById(R.id.back_shirt_number)).getText().toString());
				} catch (Exception ignored) {}
				((EditText) holder.itemView.findViewById(R.id.back_shirt_number)).removeTextChangedListener(textWatcher);

				// Returns before any person or event is changed.
				if (Config.isKNZB() && shirtNumber > 15) {
					AlertUtil.showText(getActivity(), R.string.no_cap_number_above_15, Style.ALERT);
					return;
				}

				// matchEventA is only given a type when a swap happens, and the type check before
				// adding it depends on that.
				MatchEvent matchEventA = new MatchEvent(((LiveInputFragment)getBaseLiveFragment()).matchFormInfo.publicMatchId);
				MatchEvent matchEventB = new MatchEvent(((LiveInputFragment)getBaseLiveFragment()).matchFormInfo.publicMatchId);

				int oldShirtNumber = person.shirtNumber;
				person.shirtNumber = shirtNumber;

				// Only players are searched, not staff. Example: the person goes from 5 to 7; a
				// player holding 7 gets 5, A reads "7→5" and B reads "5→7". If the old number was
				// -1, the other player gets -1 and the placeholder string is shown. If several
				// players held 7, each gets 5 and A describes the last one.
				for (MatchFormTeamPerson player : getBaseLiveFragment().getTeamPersons(home).getPlayers()) {
					if (person != player) {
						if (shirtNumber != -1 && player.shirtNumber == shirtNumber) {
							player.shirtNumber = oldShirtNumber;

							matchEventA.personId = player.personId;
							matchEventA.publicTeamId = getBaseLiveFragment().getTeam(home).publicTeamId;
							matchEventA.setMatchEventType(MatchEventType.CAP_NUMBER_CHANGE);
							matchEventA.eventDescription = shirtNumber + "→" + (oldShirtNumber < 0 ? getString(R.string.empty_shirtnumber_placeholder) : oldShirtNumber);
							
							// Functions move with the numbers, so the two persons trade functions
							// when the function ids differ.
							if(!Objects.equals(player.teamPersonFunction.functionId,person.teamPersonFunction.functionId)) {
								TeamPersonFunction buffer = player.teamPersonFunction;
								player.teamPersonFunction = person.teamPersonFunction;
								person.teamPersonFunction = buffer;
							}
						}
					}
				}
				
				// Number 1 gets the KEEPER function. Any other number except -1 and 13 gets
				// PLAYER, and those two keep their current function.
				if (Config.isKNZB()) {
					if(person.shirtNumber == 1) {
						person.teamPersonFunction = ((LiveInputFragment)getBaseLiveFragment()).matchFormInfo.getTeamPersonFunction("KEEPER");
					} else if(person.shirtNumber != -1 && person.shirtNumber != 13) {
						person.teamPersonFunction = ((LiveInputFragment)getBaseLiveFragment()).matchFormInfo.getTeamPersonFunction("PLAYER");
					}
				}

				matchEventB.personId = person.personId;
				matchEventB.publicTeamId = getBaseLiveFragment().getTeam(home).publicTeamId;
				matchEventB.setMatchEventType(MatchEventType.CAP_NUMBER_CHANGE);
				matchEventB.eventDescription = (oldShirtNumber < 0 ? getString(R.string.empty_shirtnumber_placeholder) : oldShirtNumber) + "→" + shirtNumber;

				((LiveInputFragment)getBaseLiveFragment()).getSelectedEvents().clear();
				((LiveInputFragment)getBaseLiveFragment()).addEvent(matchEventB);
				if (matchEventA.getMatchEventType() != null) {
					((LiveInputFragment)getBaseLiveFragment()).addEvent(matchEventA, false);
				}
				updateUI();
			}

			/**
			 * Editing needs the console child fragment that provides the keyboard. Without it an
			 * alert shows, and the long press is still consumed.
			 */
			@Override
			public boolean onLongClick(View view) {
				if (getBaseLiveFragment().getChildFragmentManager().findFragmentById(R.id.console) == null) {
					AlertUtil.showText(getContext(), R.string.device_too_small_not_supported, Style.ALERT);
					return true;
				}
				flipCard(shirtNumberEdit, backShirtNumber, new AnimationEndListener());

				return true;
			}

			/**
			 * Runs once the flip has finished. It makes the number field focusable, registers it
			 * with the console keyboard and shows that keyboard. It then replaces the focus
			 * listener so that leaving the field drops the watcher and flips back. Any earlier
			 * watcher is removed before a fresh one is added, so repeated long presses don't stack
			 * watchers.
			 */
			public class AnimationEndListener implements Animation.AnimationListener {
				@Override
				public void onAnimationEnd(Animation animation) {
					backShirtNumber.setFocusable(true);
					backShirtNumber.setFocusableInTouchMode(true);
					backShirtNumber.requestFocus();
					((LiveInputConsoleFragment) getBaseLiveFragment().getChildFragmentManager()
							.findFragmentById(R.id.console))
							.getKeyboard()
							.registerEditText((EditText) backShirtNumber, this::onEntryComplete);
					((LiveInputConsoleFragment) getBaseLiveFragment().getChildFragmentManager()
							.findFragmentById(R.id.console))
							.getKeyboard()
							.showCustomKeyboard(backShirtNumber);

					backShirtNumber.setOnFocusChangeListener((v, hasFocus) -> {
						if (!hasFocus) {
							((EditText) v).removeTextChangedListener(textWatcher);
							if (backShirtNumber.getVisibility() == View.VISIBLE) {
								flipCard(shirtNumberEdit, backShirtNumber, null);
							}
						}
					});
					((EditText) holder.itemView.findViewById(R.id.back_shirt_number)).removeTextChangedListener(textWatcher);
					textWatcher = new ShirtNumberTextWatcher();
					((EditText) holder.itemView.findViewById(R.id.back_shirt_number)).addTextChangedListener(textWatcher);
				}

				public final void onEntryComplete() {
					PersonLongClickListener.this.onTextEntryComplete();
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationStart(Animation animation) {
				}

				/**
				 * Two characters end entry on their own: typing 1 then 2 applies 12. A single
				 * digit waits for the keyboard's completion callback.
				 */
				public class ShirtNumberTextWatcher extends BaseTextWatcher {
					@Override
					public void afterTextChanged(Editable s) {
						if (s.length() == 2) {
							onTextEntryComplete();
						}
					}
				}
			}
		}
	}
		
	/**
	 * Animates the parent of visibleView. If visibleView is already GONE, the back is showing, so
	 * the animation runs reversed to flip to the front. Any running animation is cleared first so
	 * the new one replaces it.
	 */
	public void flipCard(View visibleView, View hiddenView, Animation.AnimationListener endListener) {
		ViewGroup card = (ViewGroup) visibleView.getParent();
		FlipAnimation flipAnimation = new FlipAnimation(visibleView, hiddenView);

		if (visibleView.getVisibility() == View.GONE) {
			flipAnimation.reverse();
		}
		if (endListener != null) {
			flipAnimation.setAnimationListener(endListener);
		}

		card.clearAnimation();
		card.startAnimation(flipAnimation);
	}
}
