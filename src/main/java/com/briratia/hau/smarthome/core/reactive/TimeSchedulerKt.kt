package com.briratia.hau.smarthome.core.reactive
