/*
 * Declares a repository interface for chat contacts; it defines no members.
 */
package ru.mivitra.feature.chat.api

interface ChatContactsRepository
