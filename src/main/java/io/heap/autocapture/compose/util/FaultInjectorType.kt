/*
 * Enumerates named fault points for Compose group-call hooks, modifier instrumentation, listener
 * wrappers and user-interaction receipt. Most points come in pairs: a plain fault and a job-runner
 * fault whose faultName inserts job_runner just before the trailing fault. Doc comments group the
 * constants by the hook they belong to.
 */
package io.heap.autocapture.compose.util

/**
 * faultName is stored apart from the constant name, so renaming a constant leaves its faultName
 * unchanged.
 */
enum class FaultInjectorType(val faultName: String) {
    /**
     * General group call
     */
    COMPOSE_START_RESTART_GROUP_GENERAL_FAULT(faultName = "compose_start_restart_group_general_fault"),
    /**
     * Job-runner twin of the general start-restart-group fault; the constant and the faultName
     * both add job runner at the same place.
     */
    COMPOSE_START_RESTART_GROUP_GENERAL_JOB_RUNNER_FAULT(
        faultName = "compose_start_restart_group_general_job_runner_fault"
    ),

    /**
     * Text group call for string
     */
    COMPOSE_START_RESTART_GROUP_TEXT_STRING_FAULT(faultName = "compose_start_restart_group_text_string_fault"),
    COMPOSE_START_RESTART_GROUP_TEXT_STRING_JOB_RUNNER_FAULT(
        faultName = "compose_start_restart_group_text_string_job_runner_fault"
    ),

    /**
     * Text group call for annotated string
     */
    COMPOSE_START_RESTART_GROUP_TEXT_ANNOTATED_STRING_FAULT(
        faultName = "compose_start_restart_group_text_annotated_string_fault"
    ),
    /**
     * The annotated-string pair sits beside the plain string pair, so text group faults are split
     * by the type of text argument.
     */
    COMPOSE_START_RESTART_GROUP_TEXT_ANNOTATED_STRING_JOB_RUNNER_FAULT(
        faultName = "compose_start_restart_group_text_annotated_string_job_runner_fault"
    ),

    /**
     * Content description group call
     */
    COMPOSE_START_RESTART_GROUP_CONTENT_DESCRIPTION_FAULT(
        faultName = "compose_start_restart_group_content_description_fault"
    ),
    COMPOSE_START_RESTART_GROUP_CONTENT_DESCRIPTION_JOB_RUNNER_FAULT(
        faultName = "compose_start_restart_group_content_description_job_runner_fault"
    ),

    /**
     * General group call for lambda
     */
    COMPOSE_START_RESTART_GROUP_LAMBDA_FAULT(faultName = "compose_start_restart_group_lambda_fault"),
    /**
     * Lambda restart groups get their own fault names, kept apart from the general restart-group
     * pair.
     */
    COMPOSE_START_RESTART_GROUP_LAMBDA_JOB_RUNNER_FAULT(
        faultName = "compose_start_restart_group_lambda_job_runner_fault"
    ),

    /**
     * General defaults group call
     */
    COMPOSE_START_DEFAULTS_GROUP_FAULT(faultName = "compose_start_defaults_group_fault"),
    COMPOSE_START_DEFAULTS_GROUP_JOB_RUNNER_FAULT(faultName = "compose_start_defaults_group_job_runner_fault"),

    /**
     * Skip to group end and end defaults group call
     */
    COMPOSE_BEFORE_SKIP_TO_GROUP_FAULT(faultName = "compose_before_skip_to_group_end_fault"),
    /**
     * These constant names say SKIP_TO_GROUP, while their faultName strings say skip_to_group_end,
     * so the two spellings do not match one to one.
     */
    COMPOSE_BEFORE_SKIP_TO_GROUP_JOB_RUNNER_FAULT(faultName = "compose_before_skip_to_group_end_job_runner_fault"),
    COMPOSE_AFTER_SKIP_TO_GROUP_FAULT(faultName = "compose_after_skip_to_group_end_fault"),
    COMPOSE_AFTER_SKIP_TO_GROUP_JOB_RUNNER_FAULT(faultName = "compose_after_skip_to_group_end_job_runner_fault"),
    /**
     * The end-defaults faults fall under the skip-to-group heading, not under the start-defaults
     * one.
     */
    COMPOSE_END_DEFAULTS_GROUP_FAULT(faultName = "compose_end_defaults_group_fault"),
    COMPOSE_END_DEFAULTS_GROUP_JOB_RUNNER_FAULT(faultName = "compose_end_defaults_group_job_runner_fault"),

    /**
     * End group general
     */
    COMPOSE_END_RESTART_GROUP_GENERAL_FAULT(faultName = "compose_end_restart_group_general_fault"),
    COMPOSE_END_RESTART_GROUP_GENERAL_JOB_RUNNER_FAULT(
        faultName = "compose_end_restart_group_general_job_runner_fault"
    ),

    /**
     * End group for lambda
     */
    COMPOSE_END_RESTART_GROUP_LAMBDA_FAULT(faultName = "compose_end_restart_group_lambda_fault"),
    COMPOSE_END_RESTART_GROUP_LAMBDA_JOB_RUNNER_FAULT(
        faultName = "compose_end_restart_group_lambda_job_runner_fault"
    ),

    /**
     * Remember composition context
     */
    COMPOSE_REMEMBER_COMPOSITION_CONTEXT_FAULT(faultName = "compose_remember_composition_context_fault"),
    COMPOSE_REMEMBER_COMPOSITION_CONTEXT_JOB_RUNNER_FAULT(
        faultName = "compose_remember_composition_context_job_runner_fault"
    ),

    /**
     * Register composer
     */
    COMPOSE_REGISTER_COMPOSER_FAULT(faultName = "compose_register_composer_fault"),
    /**
     * The register-composer pair closes the Compose-hook faults; the entries that follow have no
     * job-runner twins until the receive-user-interaction pair.
     */
    COMPOSE_REGISTER_COMPOSER_JOB_RUNNER_FAULT(faultName = "compose_register_composer_job_runner_fault"),

    /**
     * Clickable modifiers.
     */
    MODIFIER_INSTRUMENT_CLICKABLE_XHW0XAI_FAULT(
        faultName = "modifier_instrument_clickable_XHw0xAI_fault"
    ),
    /**
     * faultName is passed positionally here, and its mixed-case suffix is kept exactly, while the
     * constant spells it in upper case.
     */
    MODIFIER_INSTRUMENT_CLICKABLE_O2VRCR0_FAULT("modifier_instrument_clickable_O2vRcR0_fault"),

    /**
     * Toggleable modifiers.
     */
    MODIFIER_INSTRUMENT_TOGGLEABLE_XHW0XAI_FAULT(
        faultName = "modifier_instrument_toggleable_XHw0xAI_fault"
    ),
    /**
     * Toggleable faults reuse the two suffixes of the clickable ones, giving one fault per suffix
     * and modifier kind.
     */
    MODIFIER_INSTRUMENT_TOGGLEABLE_O2VRCR0_FAULT("modifier_instrument_toggleable_O2vRcR0_fault"),

    /**
     * Listener wrappers.
     */
    ON_CLICK_LISTENER_WRAPPER_FAULT(faultName = "on_click_listener_wrapper_fault"),
    /**
     * Listener-wrapper faults are single entries with no job-runner twins.
     */
    ON_CHECKED_CHANGE_LISTENER_WRAPPER_FAULT(faultName = "on_checked_change_listener_wrapper_fault"),
    /**
     * Value-change wrappers are split by value type, so boolean, string and text-field value each
     * get their own fault.
     */
    ON_VALUE_CHANGE_BOOLEAN_LISTENER_WRAPPER_FAULT(
        faultName = "on_value_change_boolean_listener_wrapper_fault"
    ),
    ON_VALUE_CHANGE_STRING_LISTENER_WRAPPER_FAULT(
        faultName = "on_value_change_string_listener_wrapper_fault"
    ),
    ON_VALUE_CHANGE_TEXT_FIELD_VALUE_LISTENER_WRAPPER_FAULT(
        faultName = "on_value_change_text_field_value_listener_wrapper_fault"
    ),

    /**
     * ShadowCompositionImpl.receiveUserInteraction()
     */
    RECEIVE_USER_INTERACTION_FAULT(faultName = "receive_user_interaction_fault"),
    /**
     * Job-runner twin of the receiveUserInteraction fault; the semicolon closes the entry list.
     */
    RECEIVE_USER_INTERACTION_JOB_RUNNER_FAULT(faultName = "receive_user_interaction_job_runner_fault");
}
