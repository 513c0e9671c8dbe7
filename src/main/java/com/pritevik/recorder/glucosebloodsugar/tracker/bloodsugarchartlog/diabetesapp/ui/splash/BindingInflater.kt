/*
 * Supplies the splash screen's view binding as a function object that inflates
 * ActivitySplashBinding from the given LayoutInflater.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.ui.splash

import android.view.LayoutInflater
import app.binding.ActivitySplashBinding

internal object BindingInflater : (LayoutInflater) -> ActivitySplashBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }
}
