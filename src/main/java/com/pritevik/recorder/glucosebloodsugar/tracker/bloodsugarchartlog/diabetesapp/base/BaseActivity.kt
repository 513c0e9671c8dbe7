/*
 * Provides the shared activity skeleton. Each subclass passes its binding's inflate function, gets
 * the binding installed as content, and fills in views and listeners through overridable hooks. It
 * also opens and closes screens with one shared slide animation.
 */
package com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.pritevik.recorder.glucosebloodsugar.tracker.bloodsugarchartlog.diabetesapp.R
import utils.LanguageHelper

/**
 * Inflates the binding given to the constructor, sets it as content, then runs the hooks in order:
 * applyLocaleAndTrack (before the views exist), setupViews, setupListeners.
 */
abstract class BaseActivity<VB : ViewBinding>(private val inflateBinding: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    /**
     * Assigned in onCreate before the hooks run; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // Overrides that do not call super lose the LanguageHelper.applyLocale call.
        applyLocaleAndTrack()
        super.onCreate(savedInstanceState)
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupListeners()
    }

    protected open fun applyLocaleAndTrack() {
        LanguageHelper.applyLocale(this)
    }

    protected open fun setupViews() {}

    protected open fun setupListeners() {}

    /**
     * Opens [cls] with the extras of [bundle], if any, sliding in from the right.
     */
    fun openActivity(cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, cls)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
        // Must come right after startActivity, and after finish below, to apply to that
        // transition.
        overridePendingTransition(R.anim.in_right, R.anim.out_left)
    }

    fun finishActivity() {
        finish()
        overridePendingTransition(R.anim.in_right, R.anim.out_left)
    }
}
