/*
 * Marker interface bounding the state type of transfer-rights fragments.
 */
package ru.mivitra.rbtransferrights.domain.di

interface RbBaseTransferRightsState
