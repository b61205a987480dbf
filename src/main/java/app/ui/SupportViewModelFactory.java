/*
 * Factory that creates SupportViewModel and wires its four observable fields to observers tied to
 * the activity it was built with. create accepts SupportViewModel or any supertype of it, such as
 * ViewModel itself, and throws IllegalArgumentException for every other class.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zalbelia.payments.ui.support.IndonesiaPartnerSupportActivity;

public class SupportViewModelFactory implements ViewModelProvider.Factory {

    public final IndonesiaPartnerSupportActivity activity;

    public SupportViewModelFactory(IndonesiaPartnerSupportActivity indonesiaPartnerSupportActivity) {
        this.activity = indonesiaPartnerSupportActivity;
    }

    @Override
    public ViewModel create(Class cls) {
        if (cls.isAssignableFrom(SupportViewModel.class)) {
            SupportViewModel viewModel = new SupportViewModel();
            // The activity is the owner of each observation, and SupportActionHandler later reads
            // this factory's activity field to launch intents.
            viewModel.phoneNumber.observe(this.activity, new PhoneNumberObserver(this));
            viewModel.emailAddress.observe(this.activity, new EmailObserver(this));
            viewModel.supportUrl.observe(this.activity, new SupportUrlObserver(this));
            viewModel.actionEvents.observe(this.activity, new SupportActionHandler(this));
            return viewModel;
        }
        throw new IllegalArgumentException("Invalid ViewModel class of IndonesiaPartnerSupportActivity");
    }
}
