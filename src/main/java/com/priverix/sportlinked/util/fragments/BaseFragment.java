package com.priverix.sportlinked.util.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.analytics.AnalyticsScreenName;
import com.priverix.sportlinked.home.HomeFragment;
import com.priverix.sportlinked.home.NavigationActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base for screens that inflate one layout once and reuse it; subclasses supply the layout id and
 * fill in the UI in initUI, which runs after every view creation.
 */
public abstract class BaseFragment extends Fragment {

	public static final String NO_ANALYTICS = "no_analytics";

	public Logger LOGGER;
	public View rootView;
	protected ActionMode actionMode;
	protected boolean noAnalytics = false;

	/**
	 * The four helpers below differ only in animation and add-versus-replace; all of them push
	 * onto the back stack.
	 */
	public void addFragment(Fragment fragment){
		showFragment(fragment, true, true, true);
	}

	/**
	 * Streams converted with this are disposed at ON_DESTROY, so subscriptions outlive the view
	 * and end only with the fragment.
	 */
	public <X> AutoDisposeConverter<X> autoDisposeConverter() {
		return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
	}

	public void clearActionMode()
	{
		if (actionMode != null)
			actionMode.finish();
	}

	/**
	 * Only valid after onCreateView has set rootView; earlier it throws a NullPointerException.
	 */
	public <T extends View> T findViewById(int id){
		return rootView.findViewById(id);
	}

	public AnalyticsScreenName getAnalyticsScreenName() {
		return AnalyticsScreenName.getScreenName(this);
	}

	public abstract int getRootLayout();

	public abstract void initUI();

	public void openFragment(Fragment fragment){
		showFragment(fragment, true, true, false);
	}

	public void popBackStackToFragment(final String tag, final boolean inclusive){
		requireActivity().getSupportFragmentManager().popBackStack(tag, inclusive ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
	}

	public void popupFragment(Fragment fragment){
		showFragment(fragment, true, false, true);
	}

	public void replaceFragmentWithoutAnimation(Fragment fragment){
		showFragment(fragment, true, false, false);
	}

	/**
	 * Hook for subclasses. ui is true when called from setArguments(Bundle) and false when
	 * restoring from saved state in onCreate.
	 */
	public void setArguments(final Bundle arguments, boolean ui) {
		// override
	}

	/**
	 * Final so every argument bundle goes through the analytics flag and the subclass hook; a null
	 * bundle skips both.
	 */
	@Override
	public final void setArguments(Bundle args) {
		super.setArguments(args);
		if(args != null){
			noAnalytics = args.getBoolean(NO_ANALYTICS, false);
			setArguments(args, true);
		}
	}

	public final void showFragment(Fragment fragment, boolean addToBackstack, boolean animate, boolean add){

		// fragments shown inside the home screen are opened by the activity
		Fragment parent = this;
		// Walks up the parent chain, so a fragment nested at any depth under HomeFragment is
		// routed to the activity instead of the support manager.
		while(parent != null){
			if(parent instanceof HomeFragment){
				((NavigationActivity) requireActivity()).openFragment(fragment);
				return;
			}
			parent = parent.getParentFragment();
		}

		FragmentManager fm = requireActivity().getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if(animate){
			ft.setCustomAnimations(add ? R.anim.slide_in_down : R.anim.slide_in_left, R.anim.slide_out_down, R.anim.slide_in_down, R.anim.slide_out_down);
		}
		// In dual column mode, DetailFragment goes to the second pane. Any other fragment clears a
		// visible second pane first, so a stale detail does not stay beside new content.
		if(getActivity() instanceof NavigationActivity && ((NavigationActivity) getActivity()).isDualColumn()){
			if(fragment instanceof DetailFragment){
				if(add){
					ft.add(R.id.content_frame_2, fragment, fragment.getClass().getSimpleName());
				} else {
					ft.replace(R.id.content_frame_2, fragment, fragment.getClass().getSimpleName());
				}
			} else {
				if(fm.findFragmentById(R.id.content_frame_2) != null && fm.findFragmentById(R.id.content_frame_2).isVisible()){
					ft.remove(fm.findFragmentById(R.id.content_frame_2));
				}
				if(add){
					ft.add(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
				} else {
					ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
				}
			}
		} else {
			if(add){
				ft.add(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
			} else {
				ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
			}
		}

		if(addToBackstack){
			// The back stack entry uses the class simple name, which is the tag
			// popBackStackToFragment expects.
			ft.addToBackStack(fragment.getClass().getSimpleName());
		}

		// Commit failures, such as a commit after the state was saved, are swallowed, so the
		// fragment is silently not shown.
		try {
			ft.commit();
		} catch (Throwable e){
		}

		// Posted so pending transactions run on the UI thread even when this method is called from
		// elsewhere.
		requireActivity().runOnUiThread(() -> fm.executePendingTransactions());
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		// Set before anything else, because onDestroy and the subclasses use LOGGER.
		LOGGER =  Logger.getLogger(this.getClass().getName());
		super.onCreate(savedInstanceState);

		if ( savedInstanceState != null )
		{
			try
			{
				// The saved state contains the arguments copied in onSaveInstanceState, so they
				// are handed to the hook again, with ui false.
				setArguments(savedInstanceState, false);
			}
			catch ( Exception ex )
			{
				LOGGER.log(Level.SEVERE, "Failed to set arguments", ex);
			}
		}

		Log.d("FRAGMENT CREATED: ", this.getClass().getName() );
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view is inflated only once and reused when the view is recreated, for example after
		// a back navigation.
		if(rootView == null){
			rootView = inflater.inflate(getRootLayout(), container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		LOGGER.fine("OnDestroy" + this.toString());
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		try {
			// The cached rootView is detached from its old container so that it can be attached
			// again on the next onCreateView.
			if(rootView != null){
				ViewGroup parentViewGroup = ((ViewGroup) rootView.getParent());

				if (null != parentViewGroup)
					parentViewGroup.removeView(rootView);
			}
		} catch (Exception ex){
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The arguments are saved into the state so onCreate can replay them.
		Bundle arguments = getArguments();
		if ( arguments != null )
			outState.putAll(arguments);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initUI();
	}

	public View getRoot() {
		return rootView;
	}
}
