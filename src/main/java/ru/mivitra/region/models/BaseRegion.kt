package ru.mivitra.region.models

/**
 * @brief базовая модель любого списка
 */
interface BaseRegion
