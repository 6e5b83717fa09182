/*
 * Binds a RegistrationViewModel to a person row with up to three status buttons. The base class
 * fills the person part, then each button gets its visibility and, when shown, the drawables the
 * view model chose.
 */
package com.priverix.sportlinked.union.activity.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priverix.sportlinked.R;
import com.priverix.sportlinked.person.viewholder.PersonViewHolder;
import com.priverix.sportlinked.union.activity.viewmodel.RegistrationViewModel;

public class RegistrationViewHolder extends PersonViewHolder<RegistrationViewModel> {

	public RegistrationViewHolder(ViewGroup parent) {
		super(parent, false, R.layout.actions_registration);
	}

	@Override
	public void fillWith(RegistrationViewModel registrationViewModel) {
		super.fillWith(registrationViewModel);

		// Visibility is reset on every call for all three buttons, so a view filled earlier with
		// another model does not keep its old state.
		itemView.findViewById(R.id.unregistered).setVisibility(registrationViewModel.unregisterVisibility);
		itemView.findViewById(R.id.check).setVisibility(registrationViewModel.checkVisibility);
		itemView.findViewById(R.id.double_check).setVisibility(registrationViewModel.doubleCheckVisibility);

		// Drawables are applied only to buttons that are not GONE. For the NONE check type the
		// view model leaves every id at 0, so these guards keep those zero ids from reaching
		// setBackgroundResource and setImageResource.
		if (registrationViewModel.unregisterVisibility != View.GONE) {
			itemView.findViewById(R.id.unregistered).setBackgroundResource(registrationViewModel.unregisteredBackgroundId);
			((ImageView) itemView.findViewById(R.id.unregistered)).setImageResource(registrationViewModel.unregisteredImageId);
		}

		if (registrationViewModel.checkVisibility != View.GONE) {
			itemView.findViewById(R.id.check).setBackgroundResource(registrationViewModel.checkBackgroundId);
			((ImageView) itemView.findViewById(R.id.check)).setImageResource(registrationViewModel.checkImageId);
		}

		if (registrationViewModel.doubleCheckVisibility != View.GONE) {
			itemView.findViewById(R.id.double_check).setBackgroundResource(registrationViewModel.doubleCheckBackgroundId);
			((ImageView) itemView.findViewById(R.id.double_check)).setImageResource(registrationViewModel.doubleCheckImageId);
		}
	}
}
