package ru.mivitra.rbresources.common;

/**
 * Вспомогательный класс, обеспечивающий доступ к строковым ресурсам, используемым
 * библиотекой
 */
public final class R {
    private R() {

    }

    public final static class string {

        private string() {

        }

        public final static int newchat_contact = 2131886978;
        public final static int newchat_group = 2131886979;
        public final static int newchat_bot = 2131886977;
        public final static int newchat_search = 2131886980;
        public final static int createchat_group_addparticipant = 2131886591;
        public final static int createchat_group_entername = 2131886592;
        public final static int restrictions_group_name_length = 2131887078;
        public final static int status_online = 2131887159;
        public final static int status_offline = 2131887156;
        public final static int status_offline_time = 2131887157;
        public final static int status_offline_time_ago = 2131887158;
        public final static int error_no_selected_contacts = 2131886618;
        public final static int error_emptyname = 2131886612;
        public final static int error_noparticipants = 2131886619;
        public final static int error_toomanycontacts = 2131886625;
        public final static int error_incorrect_symbols = 2131886616;
        public final static int try_again = 2131887183;
        public final static int userstatus_online = 2131887191;
        public final static int userstatus_busy = 2131887186;
        public final static int userstatus_dnd = 2131887188;
        public final static int userstatus_outofplace = 2131887192;
        public final static int userstatus_notatwork = 2131887190;
        public final static int chat_leave = 2131886372;
        public final static int chat_cancel = 2131886318;
        public final static int edit_mode = 2131886603;
        public final static int change_background = 2131886288;
        public final static int change_background_notselected = 2131886289;
        public final static int chatcreate_error = 2131886517;
        public final static int chatbackground_loading_error = 2131886515;
        public final static int chat_gallery_processing_error = 2131886365;
        public final static int chat_no_gallery_app = 2131886423;
        public final static int load_recent_messages_for_new_participants = 2131886791;
        public final static int positive_dialog_button = 2131887029;
        public final static int negative_dialog_button = 2131886976;
        public final static int message_about_del_chat = 2131886829;
        public final static int message_about_del_chat_pos = 2131886831;
        public final static int message_about_del_chat_neg = 2131886830;
        public final static int chat_leave_group_and_delete_chat = 2131886374;
        public final static int chat_leave_group_and_delete_chat_question = 2131886375;
        public final static int item_contact_chats_message_text = 2131886775;
        public final static int contact_chats_is_empty = 2131886565;
        public final static int activity_contact_call_via_torronor = 2131886141;
        public final static int activity_contact_call_via_gsm = 2131886140;
        public final static int activity_contact_call_video = 2131886142;
        public final static int activity_contact_message_via_email = 2131886175;
        public final static int activity_contact_no_app_to_handle_intent = 2131886178;
        public final static int activity_contact_chat_bg = 2131886143;
        public final static int activity_contact_notifications = 2131886180;
        public final static int action_profile_add_blacklist = 2131886122;
        public final static int action_profile_remove_blacklist = 2131886123;
        public final static int activity_contact_recent_calls = 2131886186;
        public final static int contact_dials_type_incoming = 2131886567;
        public final static int contact_dials_type_missed = 2131886568;
        public final static int contact_dials_type_outgoing = 2131886569;
        public final static int menu_action_edit = 2131886825;
        public final static int menu_action_change_group_avatar = 2131886823;
        public final static int menu_action_change_group_name = 2131886824;
        public final static int activity_apply_group_dialog_edit_name_empty = 2131886126;
        public final static int activity_apply_group_dialog_edit_name_failed = 2131886127;
        public final static int request_delete_contact_title = 2131887073;
        public final static int request_delete_contact_body = 2131887072;
        public final static int restrictions_group_description_length = 2131887077;
        public final static int contact_message_sent = 2131886573;
        public final static int contact_message_received = 2131886572;
        public final static int sticker_message_sent = 2131887163;
        public final static int sticker_message_received = 2131887162;
        public final static int activity_apply_group_menu_edit_group = 2131886130;
        public final static int activity_apply_group_menu_leave_group = 2131886131;
        public final static int activity_apply_group_menu_search_members = 2131886132;
        public final static int activity_apply_group_groupname_apply = 2131886128;
        public final static int activity_apply_group_groupname_cancel = 2131886129;
        public final static int map_message_sent = 2131886798;
        public final static int map_message_received = 2131886797;
        public final static int activity_apply_group_add_participant = 2131886124;
        public final static int file_message_image_sent = 2131886640;
        public final static int file_message_image_received = 2131886639;
        public final static int file_message_video_sent = 2131886644;
        public final static int file_message_video_received = 2131886643;
        public final static int file_message_audio_sent = 2131886638;
        public final static int file_message_audio_received = 2131886637;
        public final static int file_message_raw_sent = 2131886642;
        public final static int file_message_raw_received = 2131886641;
        public final static int activity_apply_group_no_free_space = 2131886133;

        // rbgroupchat
        public final static int rbgroupchat_menuitem_edit = 2131887047;
        public final static int rbgroupchat_new_group = 2131887049;
        public final static int rbgroupchat_group_members = 2131887044;
        public final static int rbgroupchat_group_participants = 2131887045;
        public final static int rbgroupchat_group_participants_searching_result = 2131887046;

        public final static int rbgroupchat_change_phone = 2131887039;
        public final static int rbgroupchat_participants = 2131887050;
        public final static int rbgroupchat_participants_count = 2131887051;
        public final static int rbgroupchat_administrators = 2131887038;
        public final static int rbgroupchat_error_leave_group = 2131887042;
        public final static int rbgroupchat_error_rights = 2131887043;
        public final static int rbgroupchat_chat_background = 2131887040;
        public final static int rbgroupchat_settings = 2131887056;
        public final static int rbgroupchat_shared_content = 2131887057;

        public final static int rbgroupchat_description = 2131887041;
        public final static int rbgroupchat_name = 2131887048;
        public final static int rbgroupchat_you_are_not_owner = 2131887058;

        public final static int rbcontactselector_administrators = 2131887035;
        public final static int rbcontactselector_contact = 2131887036;
        public final static int rbcontactselector_owner = 2131887037;

        public final static int rbgroupchat_role_owner = 2131887055;
        public final static int rbgroupchat_role_full_owner = 2131887054;
        public final static int rbgroupchat_role_administrator = 2131887052;
        public final static int rbgroupchat_role_full_administrator = 2131887053;

        // request_sharedaccess
        public final static int  request_external_storage_access = 2131887074;
        public final static int  request_external_storage_access_provide = 2131887076;
        public final static int  request_external_storage_access_deny = 2131887075;

        // rbparticipants
        public final static int rbparticipants_title = 2131887061;
        public final static int rbparticipants_add_participant = 2131887059;
        public final static int rbparticipants_del_participant_dialog_title = 2131887060;

        public final static int rbtransferrights_title = 2131887069;
        public final static int rbtransferrights_transfer_rights = 2131887070;
        public final static int rbtransferrights_add_administrator = 2131887062;

        public final static int rbtransferrights_del_administrator_dialog_title = 2131887067;
        public final static int rbtransferrights_confirm_cancel = 2131887064;
        public final static int rbtransferrights_confirm_transfer = 2131887066;
        public final static int rbtransferrights_confirm_title = 2131887065;
        public final static int rbtransferrights_confirm_body = 2131887063;
        public final static int rbtransferrights_error_rights = 2131887068;

    }

    public final static class plurals {

        private plurals() {

        }

        public final static int activity_apply_group_edit_text_participants = 2131755008;

    }

    public final static class color {

        private color() {

        }

        public final static int torronorSecondaryAccent = 2131100022;

    }
}
