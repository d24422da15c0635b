/*
 * Memberless marker interface that bounds the state type parameter of RbBaseParticipantsFragment.
 */
package ru.mivitra.rbparticipants.domain.di

interface RbBaseParticipantsState
