#!/usr/bin/env bash
# Installs MariaDB when missing, starts it on 127.0.0.1:3306 with TLS from a self-signed
# certificate when it is not running, creates the database and user of the [local] section of
# config.ini, and loads the schema. Safe to run again.
set -e
cd "$(dirname "$0")/.."

server_up() { # answers whether the server on 127.0.0.1:3306 is up
    mysqladmin --protocol=tcp -h 127.0.0.1 -P 3306 ping > /dev/null 2>&1
}

ini() { # ini KEY: the value of KEY in the [local] section of config.ini
    awk -F ' *= *' -v key="$1" '/^\[/ {s = $0} s == "[local]" && $1 == key {print $2}' config.ini
}

if ! command -v mysqld_safe > /dev/null; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi

if ! server_up; then
    mkdir -p /run/mysqld /etc/mysql/tls
    chown mysql:mysql /run/mysqld
    if [ ! -f /etc/mysql/tls/key.pem ]; then
        openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=127.0.0.1 \
            -keyout /etc/mysql/tls/key.pem -out /etc/mysql/tls/cert.pem 2> /dev/null
        chown mysql:mysql /etc/mysql/tls/*.pem
    fi
    nohup mysqld_safe --bind-address=127.0.0.1 --port=3306 --ssl-cert=/etc/mysql/tls/cert.pem \
        --ssl-key=/etc/mysql/tls/key.pem > /tmp/mysqld_safe.log 2>&1 < /dev/null &
    for _ in $(seq 60); do
        server_up && break
        sleep 1
    done
fi

name=$(ini dbName) user=$(ini dbUser) password=$(ini dbPassword)
mariadb -u root <<SQL
CREATE DATABASE IF NOT EXISTS \`$name\`;
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
CREATE USER IF NOT EXISTS '$user'@'127.0.0.1' IDENTIFIED BY '$password';
GRANT ALL PRIVILEGES ON \`$name\`.* TO '$user'@'localhost', '$user'@'127.0.0.1';
SQL
mariadb -u root "$name" < src/main/resources/schema.sql
echo "MariaDB ready on 127.0.0.1:3306, database $name"
