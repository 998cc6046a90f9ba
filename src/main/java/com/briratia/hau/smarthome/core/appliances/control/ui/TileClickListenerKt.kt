package com.briratia.hau.smarthome.core.appliances.control.ui
