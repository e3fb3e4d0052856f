/*
 * Gives app-wide state: two view models built lazily on first use and shared for the life of the
 * process, and a global Context.
 */
package com.example.dangerouscargodriver

import android.app.Application
import android.content.Context

val appViewModel: AppViewModel by lazy { AppViewModel() }
val eventViewModel: EventViewModel by lazy { EventViewModel() }

class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        private lateinit var app: BaseApplication

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has stored the
         * application.
         */
        fun getAppContext(): Context = app
    }
}
