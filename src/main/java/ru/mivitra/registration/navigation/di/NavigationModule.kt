/*
 * Koin module that supplies AuthNavigator by casting the activity passed as a parameter, so the
 * activity must implement it.
 */
package ru.mivitra.registration.navigation.di

import androidx.appcompat.app.AppCompatActivity

import org.koin.dsl.module

import ru.mivitra.registration.navigation.AuthNavigator

val navigationModule = module {
    factory<AuthNavigator> { (activity: AppCompatActivity) -> activity as AuthNavigator }
}
