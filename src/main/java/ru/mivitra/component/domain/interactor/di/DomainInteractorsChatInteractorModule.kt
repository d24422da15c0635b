/*
 * Registers the chat and message interactors, their sync, queue and loader helpers, WorkManager
 * and the component config into a Koin module, each built by a matching definition object. Most
 * are singles, so everyone who injects them shares one instance. The online dispatcher, rule
 * manager, text splitter and delivered-status use case are factories and get a fresh instance on
 * each request. Koin resolves definitions lazily, so they may depend on each other whatever order
 * they are registered in.
 */
package ru.mivitra.component.domain.interactor.di

import androidx.work.WorkManager

import org.koin.core.module.Module

import ru.mivitra.component.domain.interactor.chat.ChatInteractor
import ru.mivitra.component.domain.interactor.chat.sync.ChatSync
import ru.mivitra.component.domain.interactor.chat.sync.ChatSyncInteractor
import ru.mivitra.component.domain.interactor.chat.sync.statuses.StatusSync
import ru.mivitra.component.domain.interactor.message.MessageInteractor
import ru.mivitra.component.domain.interactor.message.MessageStatusSyncInteractor
import ru.mivitra.component.domain.interactor.message.SendDeliveredStatusReportUseCase
import ru.mivitra.component.domain.interactor.message.helpers.DeleteAttachmentsInteractor
import ru.mivitra.component.domain.interactor.message.helpers.rulemanager.MessageRuleManager
import ru.mivitra.component.domain.interactor.message.helpers.textsplit.TextSplitter
import ru.mivitra.component.domain.interactor.message.loader.fileinfo.QueuedFileInfoLoader
import ru.mivitra.component.domain.interactor.message.loader.messages.QueuedMessageLoader
import ru.mivitra.component.domain.interactor.message.sendqueue.DispatchMessagesOnOnline
import ru.mivitra.component.domain.interactor.message.sendqueue.QueuedMessageDispatcher
import ru.mivitra.component.domain.interactor.message.sendqueue.QueuedMessageInteractor

// Koin bindings for the chat and message interactors.
internal object DomainInteractorsChatInteractorModule : Function1<Module, Unit> {
  /**
   * Inside each lambda, this is the resolving Scope and it is the DefinitionParameters from the
   * caller, and both are passed straight through to the definition object.
   */
  override fun invoke(module: Module) {
    module.single<MessageInteractor> {
      MessageInteractorDefinition(this, it)
    }
    module.single<ChatInteractor> {
      ChatInteractorDefinition(this, it)
    }
    // As a factory, a new dispatcher is built on every get, so no state carries over between
    // injections.
    module.factory<DispatchMessagesOnOnline> {
      DispatchMessagesOnOnlineDefinition(this, it)
    }
    module.single<ChatSyncInteractor> {
      ChatSyncInteractorDefinition(this, it)
    }
    module.single<ChatSync> {
      ChatSyncDefinition(this, it)
    }
    module.single<StatusSync> {
      StatusSyncDefinition(this, it)
    }
    module.single<QueuedMessageInteractor> {
      QueuedMessageInteractorDefinition(this, it)
    }
    module.single<QueuedMessageDispatcher> {
      QueuedMessageDispatcherDefinition(this, it)
    }
    module.single<QueuedMessageLoader> {
      QueuedMessageLoaderDefinition(this, it)
    }
    module.single<DeleteAttachmentsInteractor> {
      DeleteAttachmentsInteractorDefinition(this, it)
    }
    module.single<MessageStatusSyncInteractor> {
      MessageStatusSyncInteractorDefinition(this, it)
    }
    module.single<QueuedFileInfoLoader> {
      QueuedFileInfoLoaderDefinition(this, it)
    }
    module.factory<MessageRuleManager> {
      MessageRuleManagerDefinition(this, it)
    }
    // WorkManager is bound as a single here, so every interactor that injects it shares one
    // instance.
    module.single<WorkManager> {
      WorkManagerDefinition(this, it)
    }
    module.factory<TextSplitter> {
      TextSplitterDefinition(this, it)
    }
    // ChatSync.Callbacks gets its own single binding, separate from the ChatSync binding, so the
    // two are resolved and cached independently.
    module.single<ChatSync.Callbacks> {
      ChatSyncCallbacksDefinition(this, it)
    }
    module.single<DomainInteractorsComponent.Config> {
      DomainInteractorsConfigDefinition(this, it)
    }
    module.factory<SendDeliveredStatusReportUseCase> {
      SendDeliveredStatusReportUseCaseDefinition(this, it)
    }
  }
}
